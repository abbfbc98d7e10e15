/*
 * Holds one device record tied to an order, with IDs, fault, install-location, model, series,
 * online, state and SIM fields; each code field like online or state has a separate name field
 * beside it.
 */
package com.pelralia.siter.manager.model.response

/**
 * No parameter has a default, so callers pass all 34 values, nulls included; equality compares
 * every field.
 */
data class OrderConnectionDeviceListResp (

    var agentOneId: String?,
    var agentTwoId: String?,
    var code: String?,
    var customerId: String?,
    var distributorId: String?,
    var faultCode: String?,
    var faultContent: String?,
    var id: String?,
    var installAddress: String?,
    var installCity: String?,
    var installCountry: String?,
    var installImg: String?,
    var installOrder: String?,
    var installProvince: String?,
    var installRegion: String?,
    var installRemark: String?,
    var installTime: Long?,
    var iot: String?,
    var lastCommunicationTime: Long?,
    var latitude: Double?,
    var locationAddress: String?,
    var longitude: Double?,
    var model: String?,
    var modelName: String?,
    var online: String?,
    var onlineName: String?,
    var projectId: String?,
    var series: String?,
    var seriesName: String?,
    var state: String?,
    var stateName: String?,
    var iccid: String?,
    var batteryPower: String?,
    var signalStrength: String?
)
