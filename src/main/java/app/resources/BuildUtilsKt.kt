package app.resources

import com.pelralia.siter.manager.BuildConfig

/**
 * 是否为Debug构建
 * @return Boolean true 是
 */
fun isDebugBuild(): Boolean {
    return BuildConfig.BUILD_TYPE == "debug"
}

/**
 * 是否为国际化发布
 * @return Boolean true 是
 */
fun isInternationalPublish(): Boolean {
    // Substring match, so any flavor name containing this text qualifies.
    return BuildConfig.FLAVOR.contains("internation")
}
