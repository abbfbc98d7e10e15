/*
 * Holds one project's id, name and display address, plus device counts for gateways, sub-devices
 * and connection devices. Each group has total, online, fault and undervoltage counts, and
 * sub-devices and connection devices also have report counts.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Built positionally by the ProjectData(ProjectResp?) factory, so reordering these fields silently
 * swaps counts there.
 */
data class ProjectData(
    var id: String,
    var name: String,
    var address: String,
    var gatewayCount: Int,
    var gatewayOnlineCount: Int,
    var gatewayFaultCount: Int,
    var gatewayUnderVolatileCount: Int,
    var subDeviceCount: Int,
    var subDeviceOnLineCount: Int,
    var subDeviceReportCount: Int,
    var subDeviceFaultCount: Int,
    var subDeviceUnderVolatileCount: Int,
    var connectionDeviceCount: Int,
    var connectionDeviceOnLineCount: Int,
    var connectionDeviceReportCount: Int,
    var connectionDeviceFaultCount: Int,
    var connectionDeviceUnderVolatileCount: Int
)
