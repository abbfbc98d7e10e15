/*
 * Holds one device's identity, model, installation, status, communication and plan details as a
 * plain class rather than a data class, so two instances with equal values are still not equal and
 * there is no generated copy or readable toString.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Parameters without defaults must be supplied, and notifier comes after defaulted ones with no
 * default, so a caller skipping earlier optional values must pass it by name. The status fields
 * and their names are var, so they can be updated in place while identifying fields such as id,
 * code and iot stay fixed. Longitude, latitude, installTime, batteryPower and signalStrength
 * default to zero, so a zero reading cannot be told apart from a missing one.
 */
class ProjectDeviceInfoData(
    /**
     * deviceId
     * */
    val id: String,
    /**
     * 设备编号
     * */
    val code: String,
    /**
     *  设备系列编码
     * */
    val series: String,
    /**
     *  设备系列名称
     * */
    val seriesName: String,
    /**
     * 型号编码
     * */
    val model: String,
    /**
     * 型号名称
     * */
    val modelName: String,
    /**
     *  设备唯一标识码
     * */
    val iot: String,
    /**
     * 安装图片
     * */
    val installImg: String,
    /**
     * 在线状态
     * */
    var onlineStatus: DeviceState,
    /**
     * 故障状态 : 0 正常 1故障
     * */
    var state: DeviceState,
    /**
     * 在线状态
     * */
    var onlineStatusName: String,
    /**
     * 故障状态
     * */
    var stateName: String,
    /**
     * 安装地址
     * */
    var installAddress: String,
    /**
     * 安装城市
     * */
    var installCity: String = "",
    /**
     * 安装县区
     * */
    var installCountry: String = "",
    /**
     * 安装省份
     * */
    var installProvince: String = "",
    /**
     * 安装地区
     * */
    var installRegion: String = "",
    /**
     * 备注说明
     * */
    var installRemark: String,
    /**
     * 地址
     * */
    var locationAddress: String,
    /**
     * 最后通信时间
     * */
    var lastCommunicationTime: Long,
    /**
     * 网关ID
     * */
    var gatewayId: String,
    /**
     * 网关名称
     * */
    var gatewayName: String,
    /**
     * 项目id
     * */
    val projectId: String = "",
    /**
     * 故障状态码
     * */
    val faultCode: String = "",
    /**
     * 故障内容
     * */
    val faultContent: String = "",
    /**
     * 房间号
     * */
    val room: String = "",
    /**
     * 设备名称
     * */
    val name: String = "",
    /**
     * 经度
     * */
    val longitude: Double =0.0,
    /**
     * 纬度
     * */
    val latitude: Double =0.0,
    /**
     * 机型信息
     * */
    var orderInfo: String = "",
    /**
     * 乐橙时间
     * */
    var installTime: Long = 0L,
    /**
     *设备ICCID
     */
    var iccid: String = "",
    /**
     *设备剩余用量
     */
    var batteryPower: Int = 0,
    /**
     *信号强度
     */
    var signalStrength: Int = 0,
    /**
     *是否产品模式
     */
    var product: Boolean =  false,
    /**
     *开关状态
     */
    var openState: Boolean = false,
    /**
     *开关状态名称
     */
    var openStateName: String = "",
    /**
     * 通知人
     * */
    var notifier: List<String>,
    /**
     * 免费套餐到期时间
     */
    var activeInfo: String = "",
    /**
     * 免费套餐可用余量
     */
    var info: String = ""
)
