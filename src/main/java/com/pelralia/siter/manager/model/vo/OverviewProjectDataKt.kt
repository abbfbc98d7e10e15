/*
 * Maps a nullable OverviewProjectResp to OverviewProjectData: a null resp gives null, and a null
 * code or name becomes empty.
 */
@file:JvmName("OverviewProjectDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OverviewProjectResp

fun OverviewProjectData(resp : OverviewProjectResp?): OverviewProjectData? {
    return resp?.let {
        OverviewProjectData(
            resp.code ?: "",
            resp.name ?: "")
    }
}
