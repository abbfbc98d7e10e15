/*
 * Holds one gateway's state as a flat mutable record: its project, child-device counts, identity
 * and network fields, online and fault status with their display strings, fault details, install
 * and location addresses split by level, timestamps and coordinates. Only id and the four status
 * fields lack defaults, so callers must always supply those five. A default of 0 or 0.0 cannot be
 * told apart from a real zero.
 */
package com.pelralia.siter.manager.model.vo

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode, copy or
 * componentN, and two instances compare by identity.
 */
class ProjectGatewayInfoData(
    var projectId: String = "",

    // 网关id
    var id:String,

    // 子设备状态
    var subDeviceCount:Int = 0, // 子设备总数
    var onlineCount:Int = 0, // 在线设备数
    var faultCount:Int = 0, // 故障设备数
    var reportCount:Int = 0, // 报警设备数
    var underVoltageCount:Int = 0, // 欠压设备数

    // 基础信息
    var code:String = "",
    var name:String = "",
    var model:String = "",
    var modelName:String = "",
    var ip:String = "",
    var port:String = "",
    var mainPower:String = "",
    var mainPowerName:String = "",
    var installImg:String = "",

    // 网关状态
    var onlineStatus:DeviceState, // 在线离线
    var onlineStatusStr:String, // 在线状态的字符串
    var state: DeviceState, // 故障正常
    var stateStr:String, // 故障状态的字符串

    // 故障信息
    var faultContent:String = "",
    var faultCode:String = "",

    // 安装信息
    var installAddress:String = "",
    var installCity:String = "",
    var installCountry:String = "",
    var installProvince:String = "",
    var installRegion:String = "",

    // 位置信息
    var locationAddress:String = "",
    var locationCity:String = "",
    var locationCountry:String = "",
    var locationProvince:String = "",
    var locationRegion:String = "",

    var lastCommunicationTime:Long = 0L,
    var installRemark:String = "",
    var installTime:Long = 0L,
    var orderInfo:String = "",

    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var activeInfo: String = ""

)
