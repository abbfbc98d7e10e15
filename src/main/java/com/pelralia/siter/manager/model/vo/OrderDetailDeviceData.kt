/*
 * Carries one device record of string, numeric and list fields with no behaviour of its own.
 */
package com.pelralia.siter.manager.model.vo

/**
 * Being a data class, equality and hashCode use every constructor property, and every property is
 * a var, so changing one alters the hashCode of an instance already held in a hash-based
 * collection.
 */
data class OrderDetailDeviceData(
    var code: String,
    var id: String,
    var installAddress: String,
    var installCity: String,
    var installCountry: String,
    var installImg: String,
    var installOrder: String,
    var installProvince: String,
    var installRegion: String,
    var installRemark: String,
    var installTime: Long,
    var ip: String,
    var latitude: Double,
    var locationAddress: String,
    var longitude: Double,
    var mainPower: String,
    var mainPowerName: String,
    var name: String,
    var roomNo: String,
    var port: String,
    var gatewayId: String,
    var gatewayName: String,
    var seriesName: String,
    var iot: String,
    var model: String,
    var modelName: String,
    var notifier: MutableList<String>
)
