/*
 * Holds a record's code and id, install location fields, project id and name, and state with
 * stateName; every property is nullable and can be reassigned.
 */
package com.pelralia.siter.manager.model.response

data class OverviewReportResp(
    var code: String?,
    var id: String?,
    var installAddress: String?,
    var installCity: String?,
    var installCountry: String?,
    var installProvince: String?,
    var installRegion: String?,
    var projectId: String?,
    var projectName: String?,
    var state: String?,
    var stateName: String?
)
