/*
 * Maps a nullable OverviewReportResp to OverviewReportData, replacing each null field with an
 * empty string; a null resp gives null.
 */
@file:JvmName("OverviewReportDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.OverviewReportResp

fun OverviewReportData(resp : OverviewReportResp?): OverviewReportData? {
    return resp?.let {
        // Arguments are positional, so their order must follow the data class constructor.
        OverviewReportData(
            resp.code?:"",
            resp.id?:"",
            resp.installAddress?:"",
            resp.installCity?:"",
            resp.installCountry?:"",
            resp.installProvince?:"",
            resp.installRegion?:"",
            resp.projectId?:"",
            resp.projectName?:"",
            resp.state?:"",
            resp.stateName?:"")
    }
}
