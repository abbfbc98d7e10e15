/*
 * Opens the image picker for the install-device screen, from either the gallery or the camera,
 * with compression on. Both paths hand their result back to the activity's onActivityResult under
 * request code 188.
 */
package app.workorder.listeners

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.util.GlideImageEngine
import app.dialog.listener.PhotoPickDialog
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class InstallDevicePhotoListener(
    private val activity: InstallAddDeviceActivity
) : PhotoPickDialog.PhotoPickListener {

    override fun onAlbum() {
        // The cap keeps the total at three images. For example, with 1 already in uploadList the
        // picker allows 2 more. uploadList must hold a list, or the !! throws.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideImageEngine.getInstance())
            .compress(true)
            .maxSelectNum(3 - activity.mViewModel.uploadList.value!!.size)
            .selectionMode(2)
            .isCamera(false)
            .forResult(188)
    }

    override fun onTakePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // This only asks for storage permission, with request code 0, and does not open the
            // camera in this call. The picker is reached only when the permission is already
            // granted.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        } else {
            PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .compress(true) // 是否压缩
                .maxSelectNum(1)
                .selectionMode(1) //设置选择模式
                .forResult(188)
        }
    }
}
