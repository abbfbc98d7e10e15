/*
 * Converts a CommonResp into CommonData, replacing a null code or name with an empty string.
 */
@file:JvmName("CommonDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.CommonResp

fun CommonData(resp: CommonResp): CommonData {
    return CommonData(
        code = resp.code ?: "",
        name = resp.name ?: ""
    )
}
