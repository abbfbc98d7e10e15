/*
 * Carries one gateway device's data as a response model: identifiers, network address, install and
 * location addresses, coordinates, online, fault and state values, a child-device count and a
 * notifier list. Every property is a nullable var with no default, so each constructor call must
 * pass all arguments and readers must null-check every value.
 */
package com.pelralia.siter.manager.model.response

/**
 * Generated equals and hashCode use all these mutable properties, so changing one after storing an
 * instance in a hash set or map key breaks lookups.
 */
data class ProjectGatewayResp(
    var code: String?,
    var deviceChildCountDto: ProjectChildCountDtoResp?, //返回子设备数量
    var deviceId: String?,
    var faultCode: String?,
    var faultContent: String?,
    var id: String?,
    var installAddress: String?,
    var installCity: String?,
    var installCountry: String?,
    var installProvince: String?,//省
    var installRegion: String?,//区
    var installImg: String?,//安装照片
    var ip: String?,
    var lastCommunicationTime: Long?,
    var locationAddress: String?,//定位地址
    var locationCountry: String?,
    var locationProvince: String?,
    var locationCity: String?,
    var locationRegion: String?,
    var mainPower: String?,
    var mainPowerName: String?,
    var model: String?,
    var name: String?,
    var num: Int?,
    var online: String?,//在线状态
    var onlineName: String?,
    var port: String?,
    var series: String?,
    var state: String?,
    var stateName: String?,
    var installRemark: String?,//备注
    var installTime: Long?,
    var orderInfo: String?,
    var modelName: String?,
    var latitude: Double?,
    var longitude: Double?,
    var projectId: String?,
    var notifier: MutableList<String>?,
    var activeInfo: String?
)
