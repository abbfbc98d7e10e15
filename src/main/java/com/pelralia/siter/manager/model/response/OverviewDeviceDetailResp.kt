/*
 * Holds one device's detail record as a plain mutable value with no logic of its own, relying on
 * the equals, hashCode, toString and copy that Kotlin generates for data classes.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every parameter is non-null and has no default, so each value must be supplied. Because the
 * fields are var, changing one after storing the object in a hash-based collection changes its
 * hashCode.
 */
data class OverviewDeviceDetailResp(
    var agentOneId: String,
    var agentTwoId: String,
    var code: String,
    var customId: String,
    var distributorId: String,
    var faultCode: String,
    var faultContent: String,
    var faultTime: Long,
    var id: String,
    var installAddress: String,
    var installCity: String,
    var installCountry: String,
    var installImg: String,
    var installProvince: String,
    var installRegion: String,
    var installRemark: String,
    var installTime: Long,
    var lastCommunicationTime: Long,
    var latitude: Double,
    var locationAddress: String,
    var longitude: Double,
    var model: String,
    var online: String,
    var onlineName: String,
    var projectId: String,
    var series: String,
    var state: String,
    var stateName: String,
    var version: String,
    var iccid: String,
    var notifier: List<String>,
    var batteryPower: String,
    var signalStrength: String
)
