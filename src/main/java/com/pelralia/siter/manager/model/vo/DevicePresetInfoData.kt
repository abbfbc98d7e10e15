/*
 * Mutable preset record for a device model, holding code, series, networking and type, plus the
 * creator and creation time.
 */
package com.pelralia.siter.manager.model.vo

data class DevicePresetInfoData(
    var code: String,
    var createTime: Long,
    var creator: String,
    var id: String,
    var model: String,
    var modelName: String,
    var networking: String,
    var series: String,
    var seriesName: String,
    var type: String
)
