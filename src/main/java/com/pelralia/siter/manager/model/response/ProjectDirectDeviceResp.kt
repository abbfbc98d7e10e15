/*
 * Response model for one device in a project, holding its codes, install location, online and
 * start/stop state, and battery and signal readings, all as nullable Strings.
 */
package com.pelralia.siter.manager.model.response

data class ProjectDirectDeviceResp(
    var code: String?,//设备编号
    var id: String?,
    var installAddress: String?, //安装详细地址
    var installCity: String?,
    var installCountry: String?,
    var installProvince: String?,
    var installRegion: String?,
    var locationAddress: String?, //安装位置/设备地址
    var onlineName: String?, //在线状态名/离线状态名
    var stateName: String?, //启停状态名
    var online: String?,  //在线/离线
    var projectId: String?,
    var state: String?,  //开启/停止
    var communicationCode: String?, //通信编号
    var source: String?, //来源
    var iot: String?, //是否接入iot
    var batteryPower: String?, //电池电量
    var signalStrength: String?, //信号强度
)
