/*
 * Glide target that shows a loaded bitmap as a drawable with 8-pixel rounded corners.
 */
package app.common.util

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

class RoundedBitmapTarget(
    val context: Context,
    val imageView: ImageView,
    view: ImageView
) :
    BitmapImageViewTarget(view) {
    /**
     * The base class uses view for sizing; the rounded drawable goes on imageView, which the
     * folder loader passes as that same view.
     */
    override fun setResource(resource: Bitmap?) {
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
            context.resources, resource
        )
        circularBitmapDrawable.cornerRadius = 8f
        imageView.setImageDrawable(circularBitmapDrawable)
    }
}
