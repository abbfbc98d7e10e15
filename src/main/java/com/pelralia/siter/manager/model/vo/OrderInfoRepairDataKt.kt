/*
 * Maps a nullable OrderInfoRepairResp to an OrderInfoRepairData, giving each null field an empty
 * string or zero default so callers never see null fields.
 */
@file:JvmName("OrderInfoRepairDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderInfoRepairResp

/**
 * Returns null only when resp itself is null; a non-null resp always yields an object, even if
 * every field is missing.
 */
fun OrderInfoRepairData(resp: OrderInfoRepairResp?): OrderInfoRepairData?{
    // Inside run, the bare names read resp's properties, so address means resp.address.
    return resp?.run {
        OrderInfoRepairData(
                address = address ?: "",
                region = region ?: "",
                city = city ?: "",
                country = country ?: "",
                engineerName = engineerName ?: "",
                faultCode = faultCode ?: "",
                deviceCode = deviceCode ?: "",
                deviceId = deviceId ?: "",
                faultInfo = faultInfo ?: "",
                signInTime = signInTime ?: 0,
                id = id ?: "",
                latitude = latitude ?: 0.0,
                longitude = longitude ?: 0.0,
                completeType = completeType ?: "",
                completeTypeName = completeTypeName ?: "",
                province = province ?: "",
                remark = remark ?: "",
                reportTime = reportTime ?: 0L,
                star = star ?: 0,
                status = status ?: ""
        )
    }
}
