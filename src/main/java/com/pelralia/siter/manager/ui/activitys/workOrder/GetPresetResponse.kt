/*
 * Requests a device preset from orderRepository, passing AppPrefs.token, the device code and the
 * type.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import com.pelralia.http.base.BaseResponse

suspend fun InstallAddDeviceViewModel.getPresetResponse(deviceCode : String,type: String) :
        BaseResponse<*> =
    orderRepository.getDevicePreset(AppPrefs.token,deviceCode,type)
