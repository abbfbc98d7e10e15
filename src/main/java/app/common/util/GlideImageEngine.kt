/*
 * Implements the picture picker's ImageEngine on Glide, so the picker's grid, folder, GIF and
 * full-size images all load through the one instance from getInstance. Grid and folder cells
 * decode small bitmaps with the app placeholder and full disk caching. Folder covers are shrunk
 * further and drawn with rounded corners through RoundedBitmapTarget. GIFs skip the disk cache and
 * load at high priority.
 */
package app.common.util

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.pelralia.siter.manager.R

class GlideImageEngine private constructor() : ImageEngine {

    fun loadAsBitmapGridImage(
        context: Context,
        url: String,
        imageView: ImageView,
        @DrawableRes placeholder: Int
    ) {
        // Decodes a fixed 200×200 center-cropped bitmap and keeps both source and result on disk,
        // so scrolling back over the grid reloads from cache.
        Glide.with(context)
            .asBitmap()
            .override(200, 200)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .load(url)
            .into(imageView)
    }

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        // Loads as an animated GIF, never cached on disk, with high priority so it starts ahead of
        // other queued requests.
        Glide.with(context)
            .asGif()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .priority(Priority.HIGH)
            .load(url)
            .into(imageView)
    }

    fun loadFolderAsBitmapImage(
        context: Context,
        url: String,
        imageView: ImageView,
        @DrawableRes placeholder: Int
    ) {
        // sizeMultiplier 0.5 scales the 180×180 override, so the bitmap is decoded at 90×90;
        // RoundedBitmapTarget gets the same view twice and sets a rounded drawable instead of the
        // plain bitmap.
        Glide.with(context)
            .asBitmap()
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .load(url)
            .into(RoundedBitmapTarget(context, imageView, imageView))
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The picker's ImageEngine asks for these forms: grid and folder cells use the loaders above
     * with the app's placeholder; large images load as plain images.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
        loadAsBitmapGridImage(context, url, imageView, R.mipmap.pic_placeholder)

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
        loadFolderAsBitmapImage(context, url, imageView, R.mipmap.pic_placeholder)

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) =
        loadImage(context, url, imageView)

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) = loadImage(context, url, imageView)

    companion object {

        private var instance: GlideImageEngine? = null

        // Double-checked creation: the lock is taken only while instance is still null, and the
        // second check stops two threads that both saw null from each building an engine.
        fun getInstance(): GlideImageEngine {
            if (instance == null) {
                synchronized(GlideImageEngine::class.java) {
                    if (instance == null) {
                        instance = GlideImageEngine()
                    }
                }
            }
            return instance!!
        }

    }


}
