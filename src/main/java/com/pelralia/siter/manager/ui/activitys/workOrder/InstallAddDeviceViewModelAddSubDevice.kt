/*
 * Saves a child install order under the gateway given by gatewayId. It follows runAddDevice step
 * for step, but calls addChildInstallOrder directly inside withContext and reads the token through
 * the token property instead of getToken().
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.response.handleResponse
import app.common.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InstallAddDeviceViewModel.runAddSubDevice(
    code: String,
    installCountry: String,
    installProvince: String,
    installCity: String,
    installRegion: String,
    installAddress: String,
    locationAddress: String,
    longitude: String,
    latitude: String,
    installRemark: String,
    installOrder: String,
    projectId: String,
    gatewayId: String,
    name: String,
    roomNo: String,
    account: String,
    accountCode: String,
    notifier: String
) {
    val response = withContext(Dispatchers.IO) {
        // uploadList.value must be non-null here, or the !! throws inside the IO block.
        orderRepository.addChildInstallOrder(
            AppPrefs.instance.token,
            code,
            installCountry,
            installProvince,
            installCity,
            installRegion,
            installAddress,
            locationAddress,
            longitude,
            latitude,
            joinImageIds(uploadList.value!!),
            installRemark,
            installOrder,
            projectId,
            gatewayId,
            name,
            roomNo,
            account,
            accountCode,
            notifier
        )
    }
    handleResponse(
        response,
        {
            // Success sets the same addSuccess flag as runAddDevice, so an observer of that flag
            // alone cannot tell which save finished.
            addSuccess.value = true
        },
        {
            // Failure surfaces the server's msg through message.
            message.value = response.msg
        }
    )
}
