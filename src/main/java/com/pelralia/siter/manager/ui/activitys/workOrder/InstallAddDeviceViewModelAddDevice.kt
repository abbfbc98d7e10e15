/*
 * Saves a single install order and reports the outcome. runAddDevice calls addDeviceResponse on
 * the IO dispatcher. That passes the token, the form fields and the joined ids from uploadList to
 * addSingleInstallOrder. The response then goes to handleResponse, with addDeviceSuccess and
 * addDeviceFailure as its two callbacks. Success sets addSuccess to true, and failure copies the
 * server's msg into message. uploadList must already hold a value, because it is read with !!.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import app.response.handleResponse
import com.pelralia.http.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InstallAddDeviceViewModel.runAddDevice(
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
    name: String,
    roomNo: String,
    account: String,
    accountCode: String,
    notifier: String
) {
    // Only the repository call runs on Dispatchers.IO; withContext suspends until it returns and
    // then resumes on the caller's context, where addSuccess and message are written.
    val response = withContext(Dispatchers.IO) {
        addDeviceResponse(
            code,
            installCountry,
            installProvince,
            installCity,
            installRegion,
            installAddress,
            locationAddress,
            longitude,
            latitude,
            installRemark,
            installOrder,
            projectId,
            name,
            roomNo,
            account,
            accountCode,
            notifier
        )
    }
    // The failure callback reads the response captured above, so the message shown is the msg of
    // this same call.
    handleResponse(
        response,
        { addDeviceSuccess() },
        { addDeviceFailure(response) }
    )
}

// The same draft save as InstallAddDeviceViewModel.addDevice, with the uploaded image ids.
internal suspend fun InstallAddDeviceViewModel.addDeviceResponse(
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
    name: String,
    roomNo: String,
    account: String,
    accountCode: String,
    notifier: String
) = orderRepository.addSingleInstallOrder(
    AppPrefs.instance.getToken(),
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
    name,
    roomNo,
    account,
    accountCode,
    notifier
)

internal fun InstallAddDeviceViewModel.addDeviceSuccess() {
    addSuccess.value = true
}

internal fun InstallAddDeviceViewModel.addDeviceFailure(response: BaseResponse<*>) {
    message.value = response.msg
}
