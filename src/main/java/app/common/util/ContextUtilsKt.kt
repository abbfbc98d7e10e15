/*
 * Gathers small helpers that read the locale, colors, dimensions, status bar height and fixed
 * version strings from a Context or the application instance, pass logging on to Logger, and open
 * the app's system settings page. Helpers that take no Context go through
 * MyApplication.getInstance().
 */
@file:JvmName("ContextUtilsKt")

package app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.pelralia.siter.manager.MyApplication
import java.util.Locale

/**
 * From API 24 on, the first entry of the configuration's locale list is used; older releases fall
 * back to the deprecated single locale field.
 */
@Suppress("DEPRECATION")
fun getLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0] else context.resources.configuration.locale

fun getColor2(id: Int) = MyApplication.getInstance().getColor(id)

fun getDimen(id: Int) = MyApplication.getInstance().getDp(id)

fun Context.getDp(id: Int) = resources.getDimension(id)

val Context.statusBarHeight: Int
    get() {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

val Context.appVersion: String
    get() = "1.00.10"

// The JVM names keep these apart from the property getters above, which compile to the same
// signatures.
@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.statusBarHeight

@JvmName("appVersionOf")
fun getAppVersion(context: Context): String = context.appVersion

val Context.appFullVersion: String
    get() = "1.00.10.41"

fun log(any: Any?) {
    Logger.log(any)
}

fun logInt(i: Int) {
    Logger.logInt(i)
}

/**
 * The package URI names this app, so the settings screen opens on its details page.
 */
fun openAppSettings(activity: Activity) {
    activity.startActivity(Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", activity.packageName, null)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}
