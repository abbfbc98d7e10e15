/*
 * Handles the two choices of the photo picker dialog on the inspection screen by launching the
 * picture selector. Camera capture first needs external storage write permission; if it is denied,
 * only a permission request is made, and the user must choose again after granting it. Both paths
 * return compressed images to the activity under request code 188.
 */
package app.workorder.listeners

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.util.GlideImageEngine
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import app.dialog.listener.PhotoPickDialog

class InspectOrderPhotoCallback(private val activity: InspectOrderActivity) : PhotoPickDialog.PhotoPickListener {
    override fun onTakePhoto() {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        } else {
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(188)
        }
    }

    override fun onAlbum() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - activity.mViewModel.imageList.value!!.size)
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .forResult(188)
    }
}
