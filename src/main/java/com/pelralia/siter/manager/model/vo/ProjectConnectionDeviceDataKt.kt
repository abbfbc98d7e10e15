/*
 * Converts a nullable device response into a ProjectConnectionDeviceData and returns null only
 * when the response itself is null. Missing text becomes an empty string, online and state go
 * through handOnlineStatus and handFaultStatus, and battery and signal text is parsed to integers.
 */
@file:JvmName("ProjectConnectionDeviceDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectDirectDeviceResp

fun ProjectDirectDeviceData(resp: ProjectDirectDeviceResp?): ProjectConnectionDeviceData? {
    return if (resp == null) {
        null
    } else {
        val id = resp.id ?: ""
        val code = resp.code ?: ""
        val installCountry = resp.installCountry ?: ""
        val installProvince = resp.installProvince ?: ""
        val installCity = resp.installCity ?: ""
        val installRegion = resp.installRegion ?: ""
        val installAddress = resp.installAddress ?: ""
        val online = handOnlineStatus(resp.online)
        val onlineName = resp.onlineName ?: ""
        val state = handFaultStatus(resp.state)
        val stateName = resp.stateName ?: ""
        val communicationCode = resp.communicationCode ?: ""
        val source = resp.source ?: ""
        // Only the exact text "Y" gives true, so null, "y" or "N" all give false.
        val iot = resp.iot == "Y"
        // Null or empty text gives 0, and text such as "85" gives 85, but non-numeric text makes
        // toInt throw NumberFormatException.
        val batteryPower = if (resp.batteryPower.isNullOrEmpty()) 0 else resp.batteryPower?.toInt() ?: 0
        val signalStrength = if (resp.signalStrength.isNullOrEmpty()) 0 else resp.signalStrength?.toInt() ?: 0
        // Arguments are positional, and online and state come before the install fields here,
        // unlike the order of the locals above, so this order must match the constructor.
        ProjectConnectionDeviceData(
            id,
            code,
            online,
            onlineName,
            state,
            stateName,
            installCountry,
            installProvince,
            installCity,
            installRegion,
            installAddress,
            communicationCode,
            source,
            iot,
            batteryPower,
            signalStrength
        )
    }
}
