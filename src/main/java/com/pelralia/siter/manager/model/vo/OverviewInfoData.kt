package com.pelralia.siter.manager.model.vo

/**
 * Desc: 总览设备类型信息vo
 *
 */
data class OverviewInfoData(
    var alarm : Int,
    var fault : Int,
    var num : Int,
    var offline : Int,
    var online : Int,
    var undervoltage : Int,
    var type: String,
    var typeName: String
)
