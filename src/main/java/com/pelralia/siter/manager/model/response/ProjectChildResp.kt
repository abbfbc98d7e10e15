/*
 * Carries one child record of a project, such as its gateway link, install location and status
 * fields.
 */
package com.pelralia.siter.manager.model.response

/**
 * Every field is a nullable, mutable String, so even batteryPower and signalStrength arrive as
 * text and may be absent. Callers must parse them and check for null themselves.
 */
data class ProjectChildResp(
        var code: String?,
        var gatewayCode: String?,
        var gatewayId: String?,
        var gatewayName: String?,
        var onlineName: String?,
        var stateName: String?,
        var id: String?,
        var installAddress: String?,
        var installCity: String?,
        var installCountry: String?,
        var installProvince: String?,
        var installRegion: String?,
        var locationAddress: String?,
        var online: String?,
        var projectId: String?,
        var state: String?,
        var communicationCode: String?,
        var source: String?,
        var batteryPower: String?,
        var signalStrength: String?
)
