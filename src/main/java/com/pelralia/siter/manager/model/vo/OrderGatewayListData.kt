package com.pelralia.siter.manager.model.vo

/**
 * Non-null gateway row model: when built from a response, missing text arrives as empty strings
 * and missing counts or times as zero.
 */
data class OrderGatewayListData(
    var childDeviceNum: Int,// 子设备数
    var code: String,// 编码
    var faultCode: String,// 故障代码
    var id: String,// 编号
    var installAddress: String,// 安装地址
    var installCity: String,// 安装城市
    var installCountry: String,// 安装国家
    var installImg: String,// 上传照片
    var installProvince: String,// 安装省份
    var installRegion: String,// 安装地区
    var ip: String,// IP地址
    var lastCommunicationTime: Long,// 最后通讯时间
    var locationAddress: String,// 位置
    var mainPower: String,// 主电
    var model: String,// 型号
    var name: String,// 网关名称
    var online: String,// 在线状态
    var port: String,// 端口
    var series: String,// 网关系列
    var state: String// 网关状态
)
