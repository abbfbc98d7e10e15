/*
 * Maps a nullable maintenance-order response into the non-null data class, and names the JVM
 * facade class OrderInfoMaintenanceDataKt.
 */
@file:JvmName("OrderInfoMaintenanceDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderInfoMaintenanceResp

/**
 * This function shares the data class's name, so a call reads like a constructor, and a null
 * response returns null.
 */
fun OrderInfoMaintenanceData(resp: OrderInfoMaintenanceResp?): OrderInfoMaintenanceData? {
    // Each missing field defaults to an empty string or zero, so absent coordinates become 0.0,
    // 0.0.
    return if (resp == null) null else OrderInfoMaintenanceData(
        address = resp.address ?: "",
        area = resp.area ?: "",
        city = resp.city ?: "",
        country = resp.country ?: "",
        engineerNum = resp.engineerNum?:0,
        id = resp.id ?: "",
        latitude = resp.latitude ?: 0.0,
        longitude = resp.longitude ?: 0.0,
        projectId = resp.projectId ?: "",
        projectName = resp.projectName ?: "",
        province = resp.province ?: "",
        region = resp.region ?: "",
        remark = resp.remark ?: "",
        star = resp.star ?: 0,
        signInTime = resp.signInTime ?: 0,
        status = resp.status ?: ""
    )
}
