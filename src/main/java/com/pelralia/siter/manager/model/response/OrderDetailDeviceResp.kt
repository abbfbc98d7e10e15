/*
 * Carries one device's order details: install place and coordinates, network address, gateway,
 * power source, series and model ids with names, timestamps and notifiers.
 */
package com.pelralia.siter.manager.model.response

/**
 * No parameter has a default, so callers must pass every one; equals and hashCode use all fields,
 * and since each is var, changing one changes the hash.
 */
data class OrderDetailDeviceResp(
    var code: String?,
    var id: String?,
    var installAddress: String?,
    var installCity: String?,
    var installCountry: String?,
    var installImg: String?,
    var installOrder: String?,
    var installProvince: String?,
    var installRegion: String?,
    var installRemark: String?,
    var installTime: Long?,
    var ip: String?,
    var latitude: Double?,
    var locationAddress: String?,
    var longitude: Double?,
    var mainPower: String?,
    var mainPowerName: String?,
    var name: String?,
    var roomNo: String?,
    var port: String?,
    var gatewayId: String?,
    var gatewayName: String?,
    var iot: String?,
    var series: String?, //适用系列id
    var seriesName: String?, //适用系列名称
    var createTime: Long?,
    var model: String?,
    var modelName: String?,
    var notifier: List<String>?
)
