package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.http.base.BaseResponse

fun InstallAddDeviceViewModel.verificationCodeError(response: BaseResponse<*>) {
   // Passes the response's msg to message unchanged.
   message.value = response.msg
}
