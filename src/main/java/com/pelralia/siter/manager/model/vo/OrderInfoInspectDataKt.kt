/*
 * Converts a nullable OrderInfoInspectResp into OrderInfoInspectData, replacing each missing field
 * with an empty string or zero.
 */
@file:JvmName("OrderInfoInspectDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderInfoInspectResp

fun OrderInfoInspectData(resp: OrderInfoInspectResp?): OrderInfoInspectData? {
    // The return inside run leaves the whole function, so the final return runs only when resp is
    // null.
    resp?.run {
        return OrderInfoInspectData(
            address = address ?: "",
            area = area ?: "",
            city = city ?: "",
            country = country ?: "",
            engineerNum = engineerNum ?: 0,
            id = id ?: "",
            latitude = latitude ?: 0.0,
            longitude = longitude ?: 0.0,
            projectId = projectId ?: "",
            projectName = projectName ?: "",
            province = province ?: "",
            region = region ?: "",
            remark = remark ?: "",
            star = star ?: 0,
            signInTime = signInTime ?: 0L,
            status = status ?: "",
        )
    }
    // A null response gives null, not an all-default object.
    return null
}
