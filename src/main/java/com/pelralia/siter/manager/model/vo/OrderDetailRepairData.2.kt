package com.pelralia.siter.manager.model.vo

/**
 * Every property is non-null and has no default, so all must be supplied at construction.
 * Equality, hashCode and copy cover every field, with engineers compared element by element.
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
