/*
 * Holds one project sub-device: the fields shared with BasicDevice are overridden and also handed
 * to its constructor, while the gateway, install address and project id exist only here.
 */
package com.pelralia.siter.manager.model.vo

/**
 * All twenty parameters are filled by position in ProjectSubDeviceDataKt, and most are String, so
 * reordering them would swap values without a compile error.
 */
data class ProjectSubDeviceData(
    override val id: String,
    override var code: String,
    override val onlineStatus: DeviceState,//在线状态
    override val onlineStatusStr: String,//在线状态
    override val faultStatus: DeviceState,//故障状态
    override val faultStatusStr: String,
    override val country: String,
    override val province: String,
    override val city: String,
    override val region: String,
    override val address: String,
    override val communicationCode: String,
    override val type: String,
    val gatewayName: String,
    val gatewayCode: String,
    val gatewayId: String,
    val installAddress: String,
    val projectId: String,
    override val batteryPower: Int,
    override val signalStrength: Int
) : BasicDevice(
    id, code, onlineStatus, onlineStatusStr, faultStatus, faultStatusStr, country, province, city,
    region, address,communicationCode, type,batteryPower,signalStrength
)
