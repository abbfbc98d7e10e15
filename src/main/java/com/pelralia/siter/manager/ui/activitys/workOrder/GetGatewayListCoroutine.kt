package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import app.response.handleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditDeviceViewModel.getGatewayListCoroutine(projectId: String?) {
    // The request runs on the IO dispatcher; its result is dispatched back afterwards.
    val response = withContext(Dispatchers.IO) {
        orderRepository.getGatewayOptions(AppPrefs.token, projectId)
    }
    // On success the whole response goes to getGatewayListSuccess; on error only the server's msg
    // is posted to message.
    response.handleResponse({ getGatewayListSuccess(response) },
        {
            message.value = response.msg
        })
}
