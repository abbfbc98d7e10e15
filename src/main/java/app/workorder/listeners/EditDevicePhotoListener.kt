/*
 * Serves the two photo-dialog choices for editing a device. Both open the picture selector with
 * compression and the Glide engine, and both report back under the same CHOOSE_REQUEST code. That
 * means the activity sees album and camera results through one result path. The images already in
 * the view model's imageList share a cap of three with any new picks.
 */
package app.workorder.listeners

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.util.GlideImageEngine
import app.dialog.listener.PhotoPickDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class EditDevicePhotoListener(@JvmField val activity: EditDeviceActivity) : PhotoPickDialog.PhotoPickListener {
    /**
     * Opens the album in multi-select mode with the camera tile turned off. The pick limit is
     * whatever room is left under three, so with 1 image already present the user can choose up to
     * 2.
     */
    override fun onAlbum() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - activity.mViewModel.imageList.value!!.size)
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onTakePhoto() {
        // Taking a photo needs the storage permission first; while it is denied, only the
        // permission prompt is shown.
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // Request code 0 only asks for the permission; this call does not open the camera, so
            // the user has to choose the camera again after granting.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ),
                0
            )
        } else {
            // The camera is set to single mode with a limit of 1, so each shot adds exactly one
            // image to the result.
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }
}
