/*
 * Converts a nullable page-count response into a ProjectPageCountData, or null when the response
 * is null.
 */
@file:JvmName("ProjectPageCountDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectPageCountResp

/**
 * Description:转换为View Object
 */
fun ProjectPageCountData(resp: ProjectPageCountResp?): ProjectPageCountData? {
    // Any missing count becomes 0, so a response with only installed=3 maps to (3, 0, 0, 0).
    return resp?.let {
        ProjectPageCountData(
                installed = it.installed ?: 0,
                overdue = it.overdue ?: 0,
                installing = it.installing ?: 0,
                not_installed = it.not_installed ?: 0
        )
    }
}
