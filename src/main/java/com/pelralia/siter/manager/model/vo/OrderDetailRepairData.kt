/*
 * Turns a nullable repair order detail response into an OrderDetailRepairData whose fields are
 * never null, so screens need not check each field. The top-level function shares the class's
 * name, so OrderDetailRepairData(resp) reads like a constructor. Its single nullable parameter
 * keeps it apart from the 41-argument primary constructor. Every field except engineers is copied
 * with an elvis default, and engineers comes from Translate() on the response's list.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OrderDetailRepairResp

fun OrderDetailRepairData(resp: OrderDetailRepairResp?): OrderDetailRepairData? {
    // A missing response gives a null result rather than an all-default object, so callers can
    // still tell that nothing was returned.
    if (resp == null) {
        return null
    }
    // The defaults hide the difference between absent and zero: a null completeTime becomes 0L and
    // a null latitude becomes 0.0, the same as real zeros, so code reading these values must treat
    // 0 as possibly unset.
    return  OrderDetailRepairData(
        address = resp.address?:"",
        region = resp.region?:"",
        city = resp.city?:"",
        completeRemark = resp.completeRemark?:"",
        completeTime = resp.completeTime?:0L,
        completeType = resp.completeType?:"",
        country = resp.country?:"",
        createTime = resp.createTime?:0L,
        deviceCode = resp.deviceCode?:"",
        deviceId = resp.deviceId?:"",
        deviceModel = resp.deviceModel?:"",
        deviceModelName = resp.deviceModelName?:"",
        engineers = resp.engineers.Translate(),
        faultCode = resp.faultCode?:"",
        faultInfo = resp.faultInfo?:"",
        id = resp.id?:"",
        images = resp.images?:"",
        latitude = resp.latitude?:0.0,
        longitude = resp.longitude?:0.0,
        orderCode = resp.orderCode?:"",
        origin = resp.origin?:"",
        projectId = resp.projectId?:"",
        projectName = resp.projectName?:"",
        province = resp.province?:"",
        receiveTime = resp.receiveTime?:0L,
        remark = resp.remark?:"",
        reportTime = resp.reportTime?:0L,
        star = resp.star?:0,
        status = resp.status?:"",
        statusName = resp.statusName?:"",
        deviceName = resp.deviceName?:"",
        assignTime = resp.assignTime?:0L,
        signInTime = resp.signInTime?:0L,
        evaluationTime = resp.evaluationTime?:0L,
        evaluation = resp.evaluation?:"",
        roomNo = resp.roomNo?:"",
        deviceState = resp.deviceState?:"",
        deviceStateName = resp.deviceStateName?:"",
        changeDeviceCode = resp.changeDeviceCode?:""
    )
}

/**
 * All properties are var, so instances can be changed after mapping, and equals, hashCode and copy
 * cover every field, engineers included.
 */
data class OrderDetailRepairData(
    var address: String,
    var region: String,
    var city: String,
    var completeRemark: String,
    var completeTime: Long,
    var completeType: String,
    var country: String,
    var createTime: Long,
    var deviceCode: String,
    var deviceId: String,
    var deviceModel: String,
    var deviceModelName: String,
    var engineers: List<SendOrdersPersonData>,
    var faultCode: String,
    var faultInfo: String,
    var id: String,
    var images: String,
    var latitude: Double,

    var longitude: Double,
    var orderCode: String,
    var origin: String,

    var projectId: String,
    var projectName: String,
    var province: String,
    var receiveTime: Long,
    var remark: String,
    var reportTime: Long,

    var star: Int,
    var status: String,
    var statusName: String,
    var deviceName: String,
    var assignTime: Long,
    var signInTime: Long,

    var evaluationTime: Long,
    var evaluation: String,
    var roomNo: String,
    var deviceState: String,
    var deviceStateName: String,
    var changeDeviceCode: String

)
