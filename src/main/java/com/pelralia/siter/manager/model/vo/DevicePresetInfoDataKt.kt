/*
 * Converts a nullable preset response into DevicePresetInfoData, or returns null when the response
 * is null.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.DevicePresetInfoResp

/**
 * Each missing string becomes empty and a missing createTime becomes 0L, so callers get no null
 * fields.
 */
fun DevicePresetInfoData(resp: DevicePresetInfoResp?): DevicePresetInfoData? {
    return resp?.run {
        DevicePresetInfoData(
            code = code ?: "",
            createTime = createTime ?: 0L,
            creator = creator ?: "",
            id = id ?: "",
            model = model ?: "",
            modelName = modelName ?: "",
            networking = networking ?: "",
            series = series ?: "",
            seriesName = seriesName ?: "",
            type = type ?: ""
        )
    }
}
