package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderConnectionDeviceListResp

/**
 * description : 订单连接设备列表页展示数据
 */
data class OrderConnectionDeviceListData(
    /** 一级代理商ID*/
    var agentOneId: String,
    /** 二级代理商ID*/
    var agentTwoId: String,
    /** 编号*/
    var code: String,
    /** 客户ID*/
    var customerId: String,
    /** 分销商ID*/
    var distributorId: String,
    /** 故障代码*/
    var faultCode: String,
    /** 故障内容*/
    var faultContent: String,
    /** ID*/
    var id: String,
    /** 详细地址*/
    var installAddress: String,
    /** 城市*/
    var installCity: String,
    /** 安装位置所在国家 */
    var installCountry: String,
    /** 安装图片*/
    var installImg: String,
    /** 安装订单号*/
    var installOrder: String,
    /** 省份*/
    var installProvince: String,
    /** 安装位置所在地区县 */
    var installRegion: String,
    /** 安装描述*/
    var installRemark: String,
    /** 安装时间*/
    var installTime: Long,
    /** IoT 标识*/
    var iot: String,
    /** 最后一次通信时间*/
    var lastCommunicationTime: Long,
    /** 纬度*/
    var latitude: Double,
    /** 经纬度位置描述*/
    var locationAddress: String,
    /** 经度*/
    var longitude: Double,
    /** 型号*/
    var model: String,
    /** 型号名称*/
    var modelName: String,
    /** 在线状态*/
    var online: String,
    /** 在线状态名称 */
    var onlineName: String,
    /** 项目id*/
    var projectId: String,
    /** 系列*/
    var series: String,
    /** 系列名称*/
    var seriesName: String,
    /** 状态*/
    var state: String,
    /** 状态名称*/
    var stateName: String,
    /**设备电量*/
    var batteryPower:Int,
    /**信号强度*/
    var signalStrength:Int
)

/**
 * Shares the class name so it reads like a constructor, but it accepts a null response and can
 * return null.
 */
fun OrderConnectionDeviceListData(resp: OrderConnectionDeviceListResp?): OrderConnectionDeviceListData? {

    // A missing response yields null rather than an object filled with defaults.
    if(resp == null)
        return null

    // Null fields become "", 0L or 0.0, so absent and empty look alike. Battery and signal text
    // must be whole numbers: "85" gives 85, while "85.5" throws NumberFormatException.
    return OrderConnectionDeviceListData(
        resp.agentOneId ?: "",
        resp.agentTwoId ?: "",
        resp.code ?: "",
        resp.customerId ?: "",
        resp.distributorId ?: "",
        resp.faultCode ?: "",
        resp.faultContent ?: "",
        resp.id ?: "",
        resp.installAddress ?: "",
        resp.installCity ?: "",
        resp.installCountry ?: "",
        resp.installImg ?: "",
        resp.installOrder ?: "",
        resp.installProvince ?: "",
        resp.installRegion ?: "",
        resp.installRemark ?: "",
        resp.installTime ?: 0L,
        resp.iot ?: "",
        resp.lastCommunicationTime ?: 0L,
        resp.latitude ?: 0.0,
        resp.locationAddress ?: "",
        resp.longitude ?: 0.0,
        resp.model ?: "",
        resp.modelName ?: "",
        resp.online ?: "",
        resp.onlineName ?: "",
        resp.projectId ?: "",
        resp.series ?: "",
        resp.seriesName ?: "",
        resp.state ?: "",
        resp.stateName ?: "",
        // Missing or empty values count as 0
        if (resp.batteryPower.isNullOrEmpty()) 0 else resp.batteryPower?.toInt() ?: 0,
        if (resp.signalStrength.isNullOrEmpty()) 0 else resp.signalStrength?.toInt() ?: 0
    )
}
