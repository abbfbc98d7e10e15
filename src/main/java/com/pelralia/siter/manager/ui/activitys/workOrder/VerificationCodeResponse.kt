/*
 * Asks orderRepository to send an install code to the given phone, passing AppPrefs.token with it.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import com.pelralia.http.base.BaseResponse

suspend fun InstallAddDeviceViewModel.verificationCodeResponse(phone : String) :
        BaseResponse<*> {
    return orderRepository.sendInstallCode(
        AppPrefs.token,
        phone
    )
}
