/*
 * Fetches a device preset on Dispatchers.IO, then gives the response to handleResponse with
 * getPresetSuccess and getPresetFailure as branches.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.response.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstallAddDeviceViewModel.getPreset(deviceCode : String,type: String) {
    val response = withContext(Dispatchers.IO) { getPresetResponse(deviceCode,type) }
    response.handleResponse({ getPresetSuccess(response) },
        { getPresetFailure(response) })
}
