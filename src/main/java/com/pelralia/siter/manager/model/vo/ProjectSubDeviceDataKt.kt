/*
 * Builds a ProjectSubDeviceData from a nullable ProjectChildResp. Null text becomes an empty
 * string, status values are mapped through handOnlineStatus and handFaultStatus, and numeric
 * strings become Ints.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectChildResp

/**
 * Yields null only when proj is null; the return inside run exits this function with the built
 * object.
 */
fun ProjectSubDeviceData(proj: ProjectChildResp?): ProjectSubDeviceData? {
    return proj?.run {
        val gatewayName = this.gatewayName ?: ""
        val gatewayCode = this.gatewayCode ?: ""
        val gatewayId = this.gatewayId ?: ""

        val id = this.id ?: ""
        val code = this.code ?: ""
        // Both the base address and installAddress come from the response's installAddress, so
        // they always hold the same text.
        val address = this.installAddress ?: ""

        val country = installCountry ?: ""
        val province = installProvince ?: ""
        val city = installCity ?: ""
        val region = installRegion ?: ""

        val onlineStatus = handOnlineStatus(online)
        val onlineStatusStr = this.onlineName ?: ""
        val faultStatus = handFaultStatus(this.state)
        val faultStatusStr = this.stateName ?: ""
        val communicationCode = this.communicationCode ?: ""
        val type = this.source ?: ""
        val installAddress = this.installAddress ?: ""
        val projectId = this.projectId ?: ""

        // Null or empty text gives 0, otherwise toInt parses it, e.g. "85" → 85, and non-numeric
        // text throws NumberFormatException.
        val batteryPower = this.batteryPower?.takeIf { it.isNotEmpty() }?.let { this.batteryPower?.toInt() } ?: 0

        // Same rule as battery power.
        val signalStrength = this.signalStrength?.takeIf { it.isNotEmpty() }?.let { this.signalStrength?.toInt() } ?: 0


        return ProjectSubDeviceData(
            id, code, onlineStatus, onlineStatusStr, faultStatus, faultStatusStr, country, province, city, region, address,
            communicationCode, type, gatewayName, gatewayCode, gatewayId, installAddress, projectId, batteryPower,signalStrength
        )

    }
}
