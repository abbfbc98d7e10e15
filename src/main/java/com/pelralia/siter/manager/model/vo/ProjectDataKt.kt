/*
 * Builds a ProjectData from a nullable project response and returns null when the response is
 * null. Otherwise the device-count entries typed "gateway", "child" and "direct" fill the gateway,
 * sub-device and connection-device counts, and any absent count becomes 0. Missing text becomes an
 * empty string, and the location parts are joined into a single address.
 */
@file:JvmName("ProjectDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectResp

/**
 * Shares the data class's name, and a call with one ProjectResp? argument resolves here rather
 * than to the constructor.
 */
fun ProjectData(resp: ProjectResp?): ProjectData? {
    if (resp == null) {
        return null
    }
    // A type that is missing or listed more than once yields no counts
    val gateway = resp.projectDeviceCounts?.filter {
        it.type == "gateway"
    }?.singleOrNull()
    val child = resp.projectDeviceCounts?.filter {
        it.type == "child"
    }?.singleOrNull()
    val direct = resp.projectDeviceCounts?.filter {
        it.type == "direct"
    }?.singleOrNull()

    val id = resp.id ?: ""
    val name = resp.name ?: ""
    // Starts with one space and joins the parts with no separator, so country "A", city "B" and
    // address "C" give " ABC".
    val address =
        " " + (resp.country ?: "") + (resp.province ?: "") + (resp.city ?: "") + (resp.region
            ?: "") + (resp.address ?: "")
    val gatewayCount = gateway?.num ?: 0
    val gatewayOnlineCount = gateway?.online ?: 0
    val gatewayFaultCount = gateway?.fault ?: 0
    val gatewayUnderVolatileCount = gateway?.undervoltage ?: 0
    val subDeviceCount = child?.num ?: 0
    val subDeviceOnLineCount = child?.online ?: 0
    // Report counts are taken from the entry's alarm value.
    val subDeviceReportCount = child?.alarm ?: 0
    val subDeviceFaultCount = child?.fault ?: 0
    val subDeviceUnderVolatileCount = child?.undervoltage ?: 0
    val connectionDeviceCount = direct?.num ?: 0
    val connectionDeviceOnLineCount = direct?.online ?: 0
    val connectionDeviceReportCount = direct?.alarm ?: 0
    val connectionDeviceFaultCount = direct?.fault ?: 0
    val connectionDeviceUnderVolatileCount = direct?.undervoltage ?: 0

    // Arguments are positional and must follow the data class's field order.
    return ProjectData(
        id,
        name,
        address,
        gatewayCount,
        gatewayOnlineCount,
        gatewayFaultCount,
        gatewayUnderVolatileCount,
        subDeviceCount,
        subDeviceOnLineCount,
        subDeviceReportCount,
        subDeviceFaultCount,
        subDeviceUnderVolatileCount,
        connectionDeviceCount,
        connectionDeviceOnLineCount,
        connectionDeviceReportCount,
        connectionDeviceFaultCount,
        connectionDeviceUnderVolatileCount
    )
}
