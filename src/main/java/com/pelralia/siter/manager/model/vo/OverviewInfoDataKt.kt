/*
 * Maps a nullable OverviewInfoResp to OverviewInfoData: a null resp gives null, each null count
 * becomes 0 and each null text an empty string.
 */
@file:JvmName("OverviewInfoDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OverviewInfoResp

/**
 * Desc: 总览设备类型信息resp转vo
 *
 */
fun OverviewInfoData(resp : OverviewInfoResp?): OverviewInfoData? {
    return resp?.let {
        // The eight-argument call reaches the data class constructor, not this same-named
        // function.
        OverviewInfoData(
            resp.alarm ?: 0,
            resp.fault ?: 0,
            resp.num ?: 0,
            resp.offline ?: 0,
            resp.online ?: 0,
            resp.undervoltage ?: 0,
            resp.type ?: "",
            resp.typeName ?: ""
        )
    }
}
