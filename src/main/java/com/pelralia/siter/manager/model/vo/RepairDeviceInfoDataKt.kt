/*
 * Converts a nullable device repair response into display data, giving null when the response is
 * null and otherwise filling every missing field with a default: empty text, zero for times, or
 * zero for coordinates.
 */
package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.RepairDeviceInfoResp

/**
 * The return type is nullable, so callers must handle the null case; named arguments keep each
 * response field matched to the field with the same name.
 */
fun RepairDeviceInfoData(data: RepairDeviceInfoResp?) = data?.let {
    // A missing faultTime, installTime, latitude or longitude becomes 0, which looks the same as a
    // real zero value.
    RepairDeviceInfoData(
        code = data.code.orEmpty(),
        faultCode = data.faultCode.orEmpty(),
        faultContent = data.faultContent.orEmpty(),
        faultTime = data.faultTime ?: 0L,
        id = data.id.orEmpty(),
        installAddress = data.installAddress.orEmpty(),
        installCity = data.installCity.orEmpty(),
        installCountry = data.installCountry.orEmpty(),
        installImg = data.installImg.orEmpty(),
        installOrder = data.installOrder.orEmpty(),
        installProvince = data.installProvince.orEmpty(),
        installRegion = data.installRegion.orEmpty(),
        installRemark = data.installRemark.orEmpty(),
        installTime = data.installTime ?: 0L,
        latitude = data.latitude ?: 0.0,
        locationAddress = data.locationAddress.orEmpty(),
        longitude = data.longitude ?: 0.0,
        model = data.model.orEmpty(),
        modelName = data.modelName.orEmpty(),
        name = data.name.orEmpty(),
        online = data.online.orEmpty(),
        onlineName = data.onlineName.orEmpty(),
        projectId = data.projectId.orEmpty(),
        projectName = data.projectName.orEmpty(),
        series = data.series.orEmpty(),
        seriesName = data.seriesName.orEmpty(),
        state = data.state.orEmpty(),
        stateName = data.stateName.orEmpty(),
        roomNo = data.roomNo.orEmpty()
    )
}
