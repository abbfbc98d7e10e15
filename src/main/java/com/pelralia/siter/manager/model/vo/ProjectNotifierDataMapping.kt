/*
 * Converts a nullable notifier response into a ProjectNotifierData, or null when the response is
 * null.
 */
@file:JvmName("ProjectNotifierDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectExternalNotifierResp

/**
 * Description:转换为view object
 */
fun ProjectNotifierData(resp: ProjectExternalNotifierResp?): ProjectNotifierData? {
    // Each missing field becomes an empty string.
    return resp?.let {
        ProjectNotifierData(
                id = it.id ?: "",
                name = it.name ?: "",
                phone = it.phone ?: "",
                projectId = it.projectId ?: ""
        )
    }
}
