package com.pelralia.siter.manager.model.vo

/**
 * Desc: 总览上报设备信息vo
 *
 */
data class OverviewReportData(
    var code: String,
    var id: String,
    var installAddress: String,
    var installCity: String,
    var installCountry: String,
    var installProvince: String,
    var installRegion: String,
    var projectId: String,
    var projectName: String,
    var state: String,
    var stateName: String
)
