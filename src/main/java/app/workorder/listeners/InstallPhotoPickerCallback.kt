/*
 * Handles the photo pick dialog on the gateway install screen by opening PictureSelector on the
 * gallery or the camera. Both paths compress the images and return with request code 188, so the
 * activity gets the same result either way.
 */
package app.workorder.listeners

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.listener.PhotoPickDialog
import app.common.util.GlideImageEngine
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class InstallPhotoPickerCallback(private val activity: InstallAddGatewayActivity) : PhotoPickDialog.PhotoPickListener {

    override fun onAlbum() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - activity.mViewModel.mUpLoadList.value!!.size)
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .forResult(188)
    }

    override fun onTakePhoto() {
        // While storage write permission is denied, this only requests it with request code 0 and
        // returns without opening the camera; the user has to tap again after granting it.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(activity, permissions, 0)
        } else {
            // The camera takes one photo in single mode and does not check how many uploads there
            // already are.
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(188)
        }
    }
}
