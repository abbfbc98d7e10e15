/*
 * Maps a nullable OrderDeviceResp to OrderDeviceData, giving null for null and empty strings for
 * null fields; Java calls it on OrderDeviceDataKt.
 */
@file:JvmName("OrderDeviceDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDeviceResp

fun OrderDeviceData(resp: OrderDeviceResp?): OrderDeviceData? {
    if (resp == null) {
        return null
    }
    return  OrderDeviceData(
        code = resp.code?:"",
        id = resp.id?:"",
        state = resp.state?:"",
        stateName = resp.stateName?:""
    )
}
