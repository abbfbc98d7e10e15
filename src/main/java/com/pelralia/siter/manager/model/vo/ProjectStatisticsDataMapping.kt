/*
 * Converts a nullable statistics response into a ProjectStatisticsData, or null when the response
 * is null. Unlike the other mappers, this function's name differs from the class name.
 */
@file:JvmName("ProjectStatisticsDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectStatisticsResp

/**
 * Description:转换为View Object
 */
fun ProjectStaticticsDatas(resp: ProjectStatisticsResp?): ProjectStatisticsData? {
    // Missing counts default to 0 and missing text fields to an empty string.
    return resp?.let {
        ProjectStatisticsData(
                alarm = it.alarm ?: 0,
                fault = it.fault ?: 0,
                num = it.num ?: 0,
                online = it.online ?: 0,
                undervoltage = it.undervoltage ?: 0, // 欠压
                projectId = it.projectId ?: "",
                type = it.type ?: "",
                typeName = it.typeName ?: ""
        )
    }
}
