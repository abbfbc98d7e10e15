/*
 * Maps a bind-user response into DeviceBindUserData, filling a null bindTime with 0L and null text
 * fields with empty strings.
 */
@file:JvmName("DeviceBindUserDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectDeviceBindUserResp

fun DeviceBindUserData(resp: ProjectDeviceBindUserResp?): DeviceBindUserData? {
    // A null response gives null rather than an object with empty fields.
    if (resp == null) return null
    return DeviceBindUserData(
        bindTime = resp.bindTime ?: 0L,
        deviceId = resp.deviceId ?: "",
        id = resp.id ?: "",
        phone = resp.phone ?: "",
        userId = resp.userId ?: "",
        userName = resp.userName ?: ""
    )
}
