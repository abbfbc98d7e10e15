/*
 * Copies a LoginResp's admin flag and token into LoginData unchanged, nulls included; a null
 * response gives null.
 */
@file:JvmName("LoginDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.LoginResp

fun LoginData(resp: LoginResp?): LoginData? {
    return resp?.run {
        LoginData(
            isAdmin = isAdmin,
            token = token
        )
    }
}
