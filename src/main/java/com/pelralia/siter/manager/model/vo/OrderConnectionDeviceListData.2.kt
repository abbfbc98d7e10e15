package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderConnectionDeviceListResp

/**
 * Shares the class name so it reads like a constructor, but it accepts a null response and can
 * return null.
 */
fun OrderConnectionDeviceListData(resp: OrderConnectionDeviceListResp?): OrderConnectionDeviceListData? {

    // A missing response yields null rather than an object filled with defaults.
    if(resp == null)
        return null

    // Null fields become "", 0L or 0.0, so absent and empty look alike. Battery and signal text
    // must be whole numbers: "85" gives 85, while "85.5" throws NumberFormatException.
    return OrderConnectionDeviceListData(
        resp.agentOneId ?: "",
        resp.agentTwoId ?: "",
        resp.code ?: "",
        resp.customerId ?: "",
        resp.distributorId ?: "",
        resp.faultCode ?: "",
        resp.faultContent ?: "",
        resp.id ?: "",
        resp.installAddress ?: "",
        resp.installCity ?: "",
        resp.installCountry ?: "",
        resp.installImg ?: "",
        resp.installOrder ?: "",
        resp.installProvince ?: "",
        resp.installRegion ?: "",
        resp.installRemark ?: "",
        resp.installTime ?: 0L,
        resp.iot ?: "",
        resp.lastCommunicationTime ?: 0L,
        resp.latitude ?: 0.0,
        resp.locationAddress ?: "",
        resp.longitude ?: 0.0,
        resp.model ?: "",
        resp.modelName ?: "",
        resp.online ?: "",
        resp.onlineName ?: "",
        resp.projectId ?: "",
        resp.series ?: "",
        resp.seriesName ?: "",
        resp.state ?: "",
        resp.stateName ?: "",
        // Missing or empty values count as 0
        if (resp.batteryPower.isNullOrEmpty()) 0 else resp.batteryPower?.toInt() ?: 0,
        if (resp.signalStrength.isNullOrEmpty()) 0 else resp.signalStrength?.toInt() ?: 0
    )
}
