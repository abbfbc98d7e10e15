/*
 * Maps nullable order and material responses into view data, putting empty strings in place of
 * absent strings. The order converter runs MaterialInfoData on each material through convertList.
 * Both converters pass arguments by position, so they must keep the same order as their
 * constructors.
 */
@file:JvmName("ProductTrackingOrderDetailDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.convertList
import com.pelralia.siter.manager.model.enums.InspectionState
import com.pelralia.siter.manager.model.enums.ProductTrackingOrderType
import com.pelralia.siter.manager.model.response.MaterialInfo
import com.pelralia.siter.manager.model.response.ProductTrackingOrderDetailResp

/**
 * Returns null for a null resp. The inspection state is Pass only for exactly "pass" and Fail
 * otherwise.
 */
fun MaterialInfoData(resp: MaterialInfo?) = resp?.run {
    MaterialInfoData(
        inspectionBatch ?: "",
        inspectionCriteriaParameters ?: "",
        inspectionPersonnel ?: "",
        if (inspectionState == "pass") InspectionState.Pass else InspectionState.Fail,
        inspectionStateName ?: "",
        manufacturingDate ?: "",
        rawMaterial ?: "",
        technologicalStandard ?: "",
        warehousingBatchNumber ?: "")
}

fun ProductTrackingOrderDetailData(resp: ProductTrackingOrderDetailResp?) = resp?.run {
    // An unrecognized or null order type falls back to PlasticInjection, so "paint" and
    // "plastic_injection" both map to the same value.
    val type = when (orderType) {
        "plastic_injection" -> ProductTrackingOrderType.PlasticInjection
        "smt" ->ProductTrackingOrderType.Smt
        "plugin" -> ProductTrackingOrderType.Plugin
        "assemble" -> ProductTrackingOrderType.Assemble
        "pack" -> ProductTrackingOrderType.Pack
        else -> ProductTrackingOrderType.PlasticInjection
    }
    ProductTrackingOrderDetailData(
        finishDate ?: "",
        manufacturingCenter ?: "",
        materials.convertList { MaterialInfoData(it) },
        operationTeam ?: "",
        orderDate ?: "",
        orderNumber ?: "",
        type
    )
}
