/*
 * Holds one inspection order record as a mutable data class whose generated equals, hashCode and
 * copy cover all sixteen nullable properties, coordinates included.
 */
package com.pelralia.siter.manager.model.response

data class OrderInfoInspectResp(
    var address: String?,
    var area: String?,
    var city: String?,
    var country: String?,
    var engineerNum: Int?,
    var id: String?,
    var latitude: Double?,
    var longitude: Double?,
    var projectId: String?,
    var projectName: String?,
    var province: String?,
    var region: String?,
    var remark: String?,
    var star: Int?,
    var signInTime: Long?,
    var status: String?
)
