package com.pelralia.siter.manager;

/**
 * Build constants read by app.resources.BuildUtilsKt: the build type ("debug" or "release") and the
 * product flavor (one containing "internation" is the international build).
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mainland";
}
