/*
 * Converts a nullable gateway response into the non-null view data class, replacing every missing
 * field with an empty string, 0 or 0L.
 */
@file:JvmName("OrderGatewayListDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderGatewayListResp

/**
 * Returns null only when resp itself is null; otherwise a response with a null
 * lastCommunicationTime yields 0L.
 */
fun OrderGatewayListData(resp: OrderGatewayListResp?): OrderGatewayListData? {
    // Inside run, resp is the receiver, so the bare names below read its properties.
    return resp?.run {
        // Arguments are positional, so their order must match the data class parameters.
        OrderGatewayListData(
            childDeviceNum ?: 0,
            code ?: "",
            faultCode ?: "",
            id ?: "",
            installAddress ?: "",
            installCity ?: "",
            installCountry ?: "",
            installImg ?: "",
            installProvince ?: "",
            installRegion ?: "",
            ip ?: "",
            lastCommunicationTime ?: 0L,
            locationAddress ?: "",
            mainPower ?: "",
            model ?: "",
            name ?: "",
            online ?: "",
            port ?: "",
            series ?: "",
            state ?: ""
        )
    }
}
