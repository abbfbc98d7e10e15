/*
 * Requests an install code for the phone on Dispatchers.IO; handleResponse then sets loading true,
 * or copies the response msg into message.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.response.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstallAddDeviceViewModel.getVerificationCode(phone : String) {
    val response = withContext(Dispatchers.IO) { verificationCodeResponse(phone) }
    response.handleResponse({ verificationCodeSuccess() },
        { verificationCodeError(response) })
}
