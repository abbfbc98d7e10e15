/*
 * Converts a nullable install-order response into OrderInfoInstallData, replacing each missing
 * field with an empty string or zero; JvmName sets the class name Java callers see.
 */
@file:JvmName("OrderInfoInstallDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderInfoInstallResp

fun OrderInfoInstallData(resp: OrderInfoInstallResp?): OrderInfoInstallData? {
    // A null response yields null rather than an all-default object.
    return if (resp == null) {
        null
    } else {
        // Arguments are positional; for example, a missing latitude becomes 0.0 and a missing star
        // becomes 0.
        OrderInfoInstallData(
            resp.address ?: "",
            resp.city ?: "",
            resp.country ?: "",
            resp.engineerNum ?: 0,
            resp.evaluation ?: "",
            resp.evaluationTime ?: 0,
            resp.gatewayNum ?: 0,
            resp.id ?: "",
            resp.latitude ?: 0.0,
            resp.longitude ?: 0.0,
            resp.projectId ?: "",
            resp.projectName ?: "",
            resp.province ?: "",
            resp.region ?: "",
            resp.remark ?: "",
            resp.star ?: 0,
            resp.signInTime ?: 0,
            resp.status ?: "",
            resp.childNum ?: 0,
            resp.directNum ?: 0
        )
    }
}
