/*
 * Carries one project's device counts for a single type; only the count fields are mutable.
 */
package com.pelralia.siter.manager.model.response

data class ProjectStatisticsResp(
        var alarm: Int?,
        var fault: Int?,
        var num: Int?,
        var online: Int?,
        var undervoltage: Int?,
        val projectId: String?,
        val type: String?,
        val typeName: String?
)
