/*
 * Loads one order device's detail on the IO dispatcher, then passes the response to
 * handleResponse. The first block turns the install images into preview entries and publishes the
 * detail, and the second posts the response message.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.mqtt.buildFileUrl
import app.common.util.AppPrefs
import app.response.handleResponse
import com.pelralia.siter.manager.model.vo.ImageData
import com.pelralia.siter.manager.model.vo.OrderDetailDeviceData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditDeviceViewModel.getSubDetailCoroutine(id: String?) {
    val response = withContext(Dispatchers.IO) {
        orderRepository.getOrderDeviceDetail(AppPrefs.token, id)
    }
    response.handleResponse({
        val detail = OrderDetailDeviceData(response.data)!!
        // Every non-empty entry of the comma separated install images becomes a preview item.
        detail.installImg.split(",").toMutableList().forEach { string ->
            if (string.isNotEmpty()) {
                // Each entry adds two separately built LocalMedia objects with the same file URL:
                // one goes into imageList, wrapped with the raw string, and one goes into
                // localMediaList.
                imageList.value!!.add(ImageData(string, LocalMedia().apply { path = buildFileUrl(string, false); duration = 0L; chooseModel = 1; mimeType = "" }))
                localMediaList.value!!.add(LocalMedia().apply { path = buildFileUrl(string, false); duration = 0L; chooseModel = 1; mimeType = "" })
            }
        }
        // deviceDetail is set only after both lists are filled.
        deviceDetail.value = detail
    }, {
        message.value = response.msg
    })
}
