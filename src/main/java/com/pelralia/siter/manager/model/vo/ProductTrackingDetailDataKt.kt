/*
 * Converts a nullable detail response into ProductTrackingDetailData, putting an empty string in
 * place of each missing string and mapping the nested orders through the order converter.
 */
@file:JvmName("ProductTrackingDetailDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.enums.InspectionState
import com.pelralia.siter.manager.model.response.ProductTrackingDetailResp

/**
 * Returns null when resp is null. Only the exact value "pass" gives InspectionState.Pass, so null
 * or any other text, such as "PASS", gives Fail.
 */
fun ProductTrackingDetailData(resp: ProductTrackingDetailResp?) = resp?.run {
    ProductTrackingDetailData(
        code ?: "",
        deliveryDate ?: "",
        erpModel ?: "",
        id ?: "",
        imei ?: "",
        inspectionBatch ?: "",
        inspectionPersonnel ?: "",
        inspectionReport ?: "",
        if (inspectionState == "pass") InspectionState .Pass else InspectionState.Fail,
        inspectionStateName ?: "",
        orderDate ?: "",
        orderNumber ?: "",
        orders.convertList { ProductTrackingOrderDetailData(it) },
        serialNumber ?: "")
}
