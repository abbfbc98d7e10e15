/*
 * Holds one preset device entry as nullable, mutable fields: code, creator and creation time,
 * model, series, networking and type.
 */
package com.pelralia.siter.manager.model.response

data class DevicePresetInfoResp (
    /**
     * 设备 code
     */
    var code : String?,

    var createTime: Long?,
    var creator: String?,

    var id : String?,

    var model : String?,

    var modelName : String?,

    var networking: String?,

    var series : String?,
    var seriesName : String?,

    var type : String?,
)
