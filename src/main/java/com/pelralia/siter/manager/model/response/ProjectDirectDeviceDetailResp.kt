/*
 * Holds one device's detail record as a plain Kotlin data class in which every property is a
 * nullable, mutable var, so a record with absent or null fields can still be represented.
 */
package com.pelralia.siter.manager.model.response

/**
 * No parameter has a default value, so calling the constructor directly needs all of them, even
 * when null. The generated equals, hashCode and copy cover every property, and the notifier list
 * compares by its elements.
 */
data class ProjectDirectDeviceDetailResp(
    var agentOneId: String?, var agentTwoId: String?, var code: String?, var customerId: String?, var distributorId: String?,
    var faultCode: String?, var faultContent: String?, var faultTime: Long?, var gatewayId: String?, var gatewayName: String?,
    var id: String?, var installAddress: String?, var installCity: String?, var installCountry: String?, var installImg: String?,
    var installOrder: String?, var installProvince: String?, var installRegion: String?, var installRemark: String?,
    var installTime: Long?, var iot: String?, var lastCommunicationTime: Long?, var latitude: Double?, var locationAddress: String?,
    var longitude: Double?, var model: String?, var modelName: String?, var online: String?, var onlineName: String?,
    var projectId: String?, var series: String?, var seriesName: String?, var state: String?, var stateName: String?, var name: String?,
    var roomNo: String?, var orderInfo: String?, var iccid: String?, var batteryPower: String?, var signalStrength: String?,
    var product: String?, var openState: String?, var openStateName: String?, var notifier: List<String>?, var activeInfo: String?,
    var info: String?
)
