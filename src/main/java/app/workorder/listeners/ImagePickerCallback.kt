/*
 * Handles the photo-pick dialog's two choices on the repair-order screen by launching
 * PictureSelector in gallery or camera mode. Both paths compress the images and return through
 * request code 188, so the activity's result handling has to match that code.
 */
package app.workorder.listeners

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.util.GlideImageEngine
import app.dialog.listener.PhotoPickDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class ImagePickerCallback(private val activity: RepairOrderActivity) : PhotoPickDialog.PhotoPickListener {

    override fun onAlbum() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - (activity.mViewModel as RepairOrderViewModel).mUpLoadList.value!!.size)
            // 2 = 多选
            .selectionMode(2)
            .isCamera(false)
            .forResult(188)
    }

    override fun onTakePhoto() {
        // -1 is PackageManager.PERMISSION_DENIED; when denied, storage permission is requested
        // with code 0 and the camera is not opened in this call.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == -1
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0
            );
        } else {
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true)
                .maxSelectNum(1)
                // 1 = 单选
                .selectionMode(1)
                .forResult(188)
        }

    }
}
