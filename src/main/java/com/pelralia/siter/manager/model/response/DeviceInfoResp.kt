/*
 * Holds one device record as nullable, mutable fields: linked agent, distributor, customer and
 * project ids, install place and time, coordinates, model and series codes with names, and online
 * and state values.
 */
package com.pelralia.siter.manager.model.response

/**
 * No parameter has a default, so callers must pass every one of them, null included.
 */
data class DeviceInfoResp (
    var agentOneId: String?,

    var agentTwoId: String?,

    var code: String?,

    /**
     * 客户 id
     */
    var customerId: String?,

    var distributorId: String?,

    var id: String?,

    var installAddress : String?,
    var installCity : String?,
    var installCountry : String?,
    var installImg : String?,
    var installOrder : String?,
    var installProvince : String?,
    var installRegion : String?,
    var installRemark : String?,

    var installTime: Long?,

    var latitude : Double?,
    var locationAddress : String?,
    var longitude : Double?,

    var model: String?,

    var modelName: String?,

    var online: String?,

    /**
     * 项目 id
     */
    var projectId: String?,
    var projectName: String?,

    var series: String?,

    var seriesName: String?,

    var state: String?,

    var type: String?,
)
