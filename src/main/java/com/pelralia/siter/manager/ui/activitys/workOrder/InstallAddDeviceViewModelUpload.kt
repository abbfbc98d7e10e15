package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import app.response.handleResponse
import com.pelralia.siter.manager.model.vo.ImageData
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstallAddDeviceViewModel.upLoad(list: MutableList<LocalMedia>) {
    // Uploads run one at a time; a failure sets the message and the rest continue.
    list.forEach {
        val response =
            withContext(Dispatchers.IO) {
                commonRepository.uploadFile(AppPrefs.token, File(it.compressPath))
            }
        response.handleResponse({
            uploadList.value!!.add(ImageData(response.data, it))
            selectedMedia.value!!.add(it)
            // Re-posting the mutated list notifies observers; adding in place does not.
            uploadList.postValue(uploadList.value)
        }, {
            message.value = response.msg
        })
    }
}
