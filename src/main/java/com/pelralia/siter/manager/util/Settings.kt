package com.pelralia.siter.manager.util

import app.common.util.AppPrefs

/**
 * 推送注册用到的设置，存在 AppPrefs 里。
 */
object Settings {

    /**
     * 登录 token：推送 token 绑定到它（bindingToken 的第一个参数）
     */
    val account: String
        get() = AppPrefs.instance.token

    /**
     * 推送 token，与 JPush 的 registration id 存在同一处（push_TOKEN）
     */
    var issueToken: String
        get() = AppPrefs.instance.pushToken
        set(value) {
            AppPrefs.instance.pushToken = value
        }
}
