/*
 * Holds nullable Int counts: a child total plus alarm, fault, online and undervoltage tallies.
 */
package com.pelralia.siter.manager.model.response

data class ProjectChildCountDtoResp(
    var alarm: Int?,
    var childNum: Int?,
    var fault: Int?,
    var online: Int?,
    var undervoltage: Int?
)
