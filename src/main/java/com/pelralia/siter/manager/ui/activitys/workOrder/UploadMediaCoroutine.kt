/*
 * Uploads the media's compressed file with the stored token and returns the repository call's
 * result.
 */
package com.pelralia.siter.manager.ui.activitys.workOrder

import app.common.util.AppPrefs
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

internal suspend fun EditDeviceViewModel.uploadMediaCoroutine(media: LocalMedia) =
    commonRepository.uploadFile(
        AppPrefs.token,
        File(media.compressPath)
    )
