/*
 * Observer that shows a loaded Drawable in the image fragment's iv_img view, or logs the retry
 * message string when the emitted value is null.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import app.resources.ViewIds;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.fragments.my.ImgFragment;

public final class ImgDrawableObserver implements Observer<android.graphics.drawable.Drawable> {

    public final ImgFragment fragment;

    public ImgDrawableObserver(ImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Drawable drawable) {
        // Null is the value ImgGlideRequestListener.onLoadFailed posts, so it leads to the retry
        // message and leaves the current image untouched.
        if (drawable != null) {
            ((ImageView) fragment._$_findCachedViewById(ViewIds.iv_img)).setImageDrawable(drawable);
        } else {
            ContextUtilsKt.log(fragment.getString(R.string.plz_retry));
        }
    }
}
