/*
 * Holds alarm, fault, total, online and undervoltage counts for one project and type.
 */
package com.pelralia.siter.manager.model.vo

data class ProjectStatisticsData(
        var alarm: Int,
        var fault: Int,
        var num: Int,
        var online: Int,
        var undervoltage: Int,
        val projectId: String,
        val type: String,
        val typeName: String
)
