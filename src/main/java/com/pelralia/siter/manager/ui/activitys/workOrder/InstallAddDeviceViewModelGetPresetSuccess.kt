/*
 * Publishes a successful preset response on devicePresetInfo, wrapped in DevicePresetInfoData; the
 * cast throws if data is null or another type.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.response.DevicePresetInfoResp
import com.pelralia.siter.manager.model.vo.DevicePresetInfoData

internal fun InstallAddDeviceViewModel.getPresetSuccess(
    response: BaseResponse<*>
) {
    devicePresetInfo.value = DevicePresetInfoData(response.data as DevicePresetInfoResp)
}
