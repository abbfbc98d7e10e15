/*
 * Uploads picked photos one at a time on the IO dispatcher. After each reply it either records the
 * image in the view model's lists or puts the response message into message.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.response.handleResponse
import com.pelralia.http.base.BaseResponse
import com.pelralia.siter.manager.model.vo.ImageData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadImagesTask(private val model: EditDeviceViewModel, private val list: List<LocalMedia>) {
    suspend fun upload() {
        // Uploads run in sequence, and a failed one does not stop the loop.
        for (media in list) {
            val response: BaseResponse<*> = withContext(Dispatchers.IO) {
                model.uploadMedia(media)
            }
            response.handleResponse({
                // response.data is cast to String, and imageList.value must already be non-null.
                // Re-posting the same list notifies observers of the change.
                model.imageList.value!!.add(ImageData(response.data as String, media))
                model.localMediaList.value!!.add(media)
                model.imageList.postValue(model.imageList.value)
            }, {
                model.message.value = response.msg
            })
        }
    }
}
