/*
 * Converts a nullable device response into a view object whose fields are never null: a missing
 * string becomes "", a missing time 0L, missing coordinates 0.0 and missing notifiers an empty
 * mutable list, while a null response yields null.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDetailDeviceResp

/**
 * This top-level function is named like the class it builds, so callers use it like a constructor
 * call.
 */
fun OrderDetailDeviceData(installDevice: OrderDetailDeviceResp?): OrderDetailDeviceData? {
    // Inside apply the response is the receiver, so each bare name reads the response's field.
    installDevice?.apply {
        // apply is inline, so this return exits the whole function rather than just the lambda.
        return OrderDetailDeviceData(
            code = code ?: "",
            id = id ?: "",
            installAddress = installAddress ?: "",
            installCity = installCity ?: "",
            installCountry = installCountry ?: "",
            installImg = installImg ?: "",
            installOrder = installOrder ?: "",
            installProvince = installProvince ?: "",
            installRegion = installRegion ?: "",
            installRemark = installRemark ?: "",
            installTime = installTime ?: 0L,
            ip = ip ?: "",
            latitude = latitude ?: 0.0,
            locationAddress = locationAddress ?: "",
            longitude = longitude ?: 0.0,
            mainPower = mainPower ?: "",
            mainPowerName = mainPowerName ?: "",
            name = name ?: "",
            roomNo = roomNo ?: "",
            port = port ?: "",
            gatewayId = gatewayId ?: "",
            gatewayName = gatewayName ?: "",
            seriesName = seriesName ?: "",
            iot = iot ?: "",
            model = model ?: "",
            modelName = modelName ?: "",
            notifier = notifier?.toMutableList() ?: mutableListOf()
        )
    }
    // This line is reached only when installDevice is null.
    return null
}
