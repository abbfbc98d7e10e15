package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.http.base.BaseResponse

internal fun InstallAddDeviceViewModel.getPresetFailure(
    response: BaseResponse<*>
) {
    // message is also the failure channel for runAddSubDevice.
    message.value = response.msg
}
