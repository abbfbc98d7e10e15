/*
 * Carries one device record in nullable properties: fault code, content and time, install
 * location, time and coordinates, model, series, project, online status and state, with most codes
 * paired with a display name.
 */
package com.pelralia.siter.manager.model.response

/**
 * All 29 properties are mutable and have no defaults, so each one must be passed explicitly.
 */
data class RepairDeviceInfoResp (
    var code: String?,
    var faultCode: String?,
    var faultContent: String?,
    var faultTime: Long?,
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
    var latitude: Double?,
    var locationAddress: String?,
    var longitude: Double?,
    var model: String?,
    var modelName: String?,
    var name: String?,
    var online: String?,
    var onlineName: String?,
    var projectId: String?,
    var projectName: String?,
    var series: String?,
    var seriesName: String?,
    var state: String?,
    var stateName: String?,
    var roomNo: String?
)
