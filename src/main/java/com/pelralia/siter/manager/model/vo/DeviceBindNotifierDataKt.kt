/*
 * Maps a bind-notifier response into DeviceBindNotifierData, filling a null createTime with 0L and
 * null text fields with empty strings.
 */
@file:JvmName("DeviceBindNotifierDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectDeviceBindNotifierUserResp

fun DeviceBindNotifierData(resp: ProjectDeviceBindNotifierUserResp?): DeviceBindNotifierData? {
    // A null response gives null rather than an object with empty fields.
    if (resp == null) return null
    return DeviceBindNotifierData(
        createTime = resp.createTime ?: 0L,
        deviceId = resp.deviceId ?: "",
        id = resp.id ?: "",
        phone = resp.phone ?: "",
        name = resp.name ?: ""
    )
}
