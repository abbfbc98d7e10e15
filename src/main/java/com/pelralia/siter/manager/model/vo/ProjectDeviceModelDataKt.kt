/*
 * Maps a nullable model response to ProjectDeviceModelData, taking model from deviceModel and
 * turning null fields into empty text or zero.
 */
@file:JvmName("ProjectDeviceModelDataKt")

package com.pelralia.siter.manager.model.vo

import com.pelralia.siter.manager.model.response.ProjectDeviceModelResp

/**
 * 工程设备型号信息
 *
 * */
fun ProjectDeviceModelData(resp: ProjectDeviceModelResp?): ProjectDeviceModelData? {
    // A null response yields null, not a default instance.
    return resp?.run {
        ProjectDeviceModelData(
            id = this.id ?: "",
            model = this.deviceModel ?: "",
            inspectionCycle = this.inspectionCycle ?: 0,
            maintenanceCycle = this.maintenanceCycle ?: 0
        )
    }

}
