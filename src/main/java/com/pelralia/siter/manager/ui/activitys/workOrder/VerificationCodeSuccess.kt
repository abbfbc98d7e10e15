/*
 * Success handler for the code request; it only sets loading true.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

fun InstallAddDeviceViewModel.verificationCodeSuccess() {
    loading.value = true
}
