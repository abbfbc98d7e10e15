/*
 * Holds one gateway entry from a list response as a mutable data class, with every property
 * nullable so that absent values can stay null.
 */
package com.pelralia.siter.manager.model.response

/**
 * No property has a default, so all twenty arguments must be passed, even as null, and equals and
 * copy compare or carry every one.
 */
data class OrderGatewayListResp(
    var childDeviceNum: Int?,
    var code: String?,
    var faultCode: String?,
    var id: String?,
    var installAddress: String?,
    var installCity: String?,
    var installCountry: String?,
    var installImg: String?,
    var installProvince: String?,
    var installRegion: String?,
    var ip: String?,
    var lastCommunicationTime: Long?,
    var locationAddress: String?,
    var mainPower: String?,
    var model: String?,
    var name: String?,
    var online: String?,
    var port: String?,
    var series: String?,
    var state: String?
)
