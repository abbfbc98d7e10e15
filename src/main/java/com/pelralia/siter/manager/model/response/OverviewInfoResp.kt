/*
 * Groups six nullable integer counts with type and typeName strings, all of them mutable.
 */
package com.pelralia.siter.manager.model.response

data class OverviewInfoResp(
    var alarm: Int?,
    var fault: Int?,
    var num: Int?,
    var offline: Int?,
    var online: Int?,
    var undervoltage: Int?,
    var type: String?,
    var typeName: String?
)
