/*
 * Opens the image picker for the gateway editor, from either the gallery or the camera, with
 * compression on. Both paths hand their result back to the activity's onActivityResult under
 * request code 188, and the activity must handle it there.
 */
package app.workorder.listeners

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.util.GlideImageEngine
import app.dialog.listener.PhotoPickDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class EditGatewayPhotoListener(
    private val activity: EditGatewayActivity
) : PhotoPickDialog.PhotoPickListener {

    override fun onAlbum() {
        // The cap keeps the total at three images. For example, with 2 already in mUpLoadList the
        // picker allows 1 more. The list must be non-null, or the !! throws.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - activity.mViewModel.mUpLoadList.value!!.size)
            .selectionMode(2)
            .isCamera(false)
            .forResult(188)
    }

    override fun onTakePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // This only asks for storage permission, with request code 0. The camera is not opened
            // in this call.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        } else {
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true)
                .maxSelectNum(1)
                .selectionMode(1)
                .forResult(188)
        }
    }
}
