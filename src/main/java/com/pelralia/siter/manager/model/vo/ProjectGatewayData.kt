package com.pelralia.siter.manager.model.vo

/**
 * 项目关联的网关数据
 * @property id String 网关关联的项目id
 * @property code String 网关关联的项目code
 * @property name String 网关关联的项目名
 * @property onlineStatus DeviceState 网关状态 OnLine，OffLine，UnknownStatus
 * @property onlineName String 网关状态 显示的文字描述
 * @property state DeviceState 运行状态 Normal，Fault,Alarm,UnderVoltage,RegisterFail,UnknownStatus
 * @property stateName String 运行状态 显示的文字描述
 * @property subDeviceCount Int 网关下的子设备总数
 * @property onlineCount Int 网关下的子设备在线数
 * @property faultCount Int 网关下的子设备故障数
 * @property reportCount Int 网关下的子设备报警数
 * @property underVoltageCount Int 网关下的子设备欠压数
 */
data class ProjectGatewayData(
    var id: String,
    var code: String,
    var name: String = "",
    var onlineStatus: DeviceState,
    var onlineName: String,
    var state: DeviceState,
    var stateName: String,
    var subDeviceCount: Int = 0,
    var onlineCount: Int = 0,
    var faultCount: Int = 0,
    var reportCount: Int = 0,
    var underVoltageCount: Int = 0
)
