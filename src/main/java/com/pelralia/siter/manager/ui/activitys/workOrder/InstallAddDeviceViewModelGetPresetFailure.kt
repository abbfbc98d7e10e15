package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.http.base.BaseResponse

internal fun InstallAddDeviceViewModel.getPresetFailure(
    response: BaseResponse
) {
    // message8 is also the failure channel for runAddSubDevice.
    message8.value = response.msg
}
