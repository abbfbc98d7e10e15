/*
 * Image helpers for screens: splitting comma-separated strings, opening the picker's camera or
 * gallery for one compressed image, and loading a server path into an ImageView with Glide. Camera
 * and gallery both return under request code 188, so one onActivityResult branch can handle both.
 */
package app.common.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.mqtt.buildFileUrl
import com.pelralia.siter.manager.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * Null, empty or whitespace-only input gives null; otherwise "a,b," splits to [a, b, ""], keeping
 * empty pieces.
 */
fun String?.splitToList(): List<String>? {
    return if (this.isNullOrBlank()) null else split(",")
}

fun openCamera2(activity: Activity) {
    // Without storage permission this only requests it (request code 0) and returns; the camera
    // opens only on a later call once permission is granted.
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
        return
    }

    PictureSelector.create(activity)
        .openCamera(PictureMimeType.ofImage())
        .loadImageEngine(GlideImageEngine.getInstance())
        .compress(true)
        .compressQuality(30)
        .maxSelectNum(1)
        .selectionMode(PictureConfig.SINGLE)
        .forResult(188)
}

fun ImageView.setImgUrl(url: String) {
    // An empty url loads nothing and leaves the view's current image; a blank but non-empty one
    // still goes to Glide.
    if (url.isNotEmpty()) {
        setImgUrl(url, false)
    }
}

fun ImageView.setImgUrl(url: String, isCircle: Boolean) {
    val requestOptions = RequestOptions()
        .centerCrop()
        .placeholder(R.mipmap.pic_placeholder)
        .error(R.mipmap.pic_loadfailed)
    if (isCircle) {
        requestOptions.optionalCircleCrop()
    }
    // The path becomes a full address through buildFileUrl, is logged under "setImgUrl", and is
    // shown with the placeholder while loading and the failure image on error.
    Glide.with(this)
        .load(buildFileUrl(url, false).also { log("setImgUrl", it) })
        .apply(requestOptions)
        .into(this)
}

fun openGallery2(activity: Activity) {
    PictureSelector.create(activity)
        .openGallery(PictureMimeType.ofImage())
        .loadImageEngine(GlideImageEngine.getInstance())
        .compress(true)
        .compressQuality(30)
        .maxSelectNum(1)
        .selectionMode(PictureConfig.SINGLE)
        .isCamera(false)
        .forResult(188)
}

fun ImageView.setProfileUrl(url: String, isCircle: Boolean) {
    val requestOptions = RequestOptions()
        .centerCrop()
        .placeholder(R.mipmap.common_icon_avatar120)
        .error(R.mipmap.common_icon_avatar120)
    if (isCircle) {
        requestOptions.optionalCircleCrop()
    }
    Glide.with(this)
        .load(buildFileUrl(url, false).also { log("setImgUrl", it) })
        .apply(requestOptions)
        .into(this)
}
