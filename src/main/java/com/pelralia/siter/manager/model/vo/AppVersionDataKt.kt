/*
 * Converts a nullable MineAppVersionResp into an AppVersionData and fills missing fields with
 * defaults. The JvmName annotation names the Java facade class AppVersionDataKt.
 */
@file:JvmName("AppVersionDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.MineAppVersionResp

/**
 * Null input gives null. Otherwise missing numbers become 0 and missing strings become empty. An
 * app or type string that matches neither known value becomes null, so type "web" gives type =
 * null.
 */
fun AppVersionData(resp:MineAppVersionResp?):AppVersionData?{
    return if(resp==null) {
        null
    }
    else {
        AppVersionData(
            app = when (resp.app) {
                UserType.Admin.value -> UserType.Admin
                UserType.User.value -> UserType.User
                else -> null
            },
            createTime = resp.createTime ?: 0,
            file = resp.file ?: "",
            id = resp.id ?: "",
            name = resp.name ?: "",
            status = resp.status ?: "",
            type = when (resp.type) {
                AppTypeEnum.Android.type -> AppTypeEnum.Android
                AppTypeEnum.Ios.type -> AppTypeEnum.Ios
                else -> null
            },
            version = resp.version ?: ""
        )
    }
}
