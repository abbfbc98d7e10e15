package com.pelralia.siter.manager.model.vo

/**
 * Model: OrderInfoRepairData -> model data OrderInfoRepairData
 *
 * address:address
 * city:city
 * region:region
 * country:country
 * engineerName:engineerName
 * faultCode:faultCode
 * deviceCode:deviceCode
 * deviceId:device Id
 * faultInfo:faultInfo
 * signInTime:signInTime
 * id:id
 * latitude
 * longitude
 * completeType
 * completeTypeName
 * province
 * remark
 * reportTime
 * @see OrderInfoRepairResp
 */

data class OrderInfoRepairData(
    var address: String,
    var region: String,
    var city: String,
    var country: String,
    var engineerName: String,
    var faultCode: String,
    var deviceCode: String,
    var deviceId: String,
    var faultInfo: String,
    var signInTime: Long,
    var id: String,
    var latitude: Double,
    var longitude: Double,
    var completeType: String,
    var completeTypeName: String,
    var province: String,
    var remark: String,
    var reportTime: Long,
    var star: Int,
    var status:String
)
