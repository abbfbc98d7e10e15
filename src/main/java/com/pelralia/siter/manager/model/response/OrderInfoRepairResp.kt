/*
 * Holds the details of one repair order as a mutable data class. Every property is nullable, so a
 * caller must handle any field being absent.
 */
package com.pelralia.siter.manager.model.response

/**
 * Generated equality and hashCode compare all twenty properties.
 */
data class OrderInfoRepairResp (
    var address: String?,
    var region: String?,
    var city: String?,
    var country: String?,
    var engineerName: String?,
    var faultCode: String?,
    var deviceCode: String?,
    var deviceId: String?,
    var faultInfo: String?,
    var signInTime: Long?,
    var id: String?,
    var latitude: Double?,
    var longitude: Double?,
    var completeType: String?,
    var completeTypeName: String?,
    var province: String?,
    var remark: String?,
    var reportTime: Long?,
    var star: Int?,
    var status: String?
)
