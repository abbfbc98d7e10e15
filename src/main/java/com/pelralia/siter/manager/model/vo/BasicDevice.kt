package com.pelralia.siter.manager.model.vo

import app.mqtt.ChannelInfo

/**
 * 基础设备数据模型
 */
open class BasicDevice(
    open val id: String,                             // 唯一标识
    open val code: String,                           // 系统编号
    open val onlineStatus: DeviceState,              // 在离线状态
    open val onlineStatusStr: String,                // 在离线状态名
    open val faultStatus: DeviceState,               // 故障状态
    open val faultStatusStr: String,                 // 故障状态名
    open val country: String,                        // 国家
    open val province: String,                       // 省
    open val city: String,                           // 市
    open val region: String,                         // 区
    open val address: String,                        // 详细地址
    override val communicationCode: String,          // 通信码
    override val type: String,                       // 设备类型
    open val batteryPower: Int,                      // 电量
    open val signalStrength: Int                     // 信号强度
) : ChannelInfo
