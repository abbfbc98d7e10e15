/*
 * Glide request listener that reports the result of an image load back into ImgFragmentViewModel.
 * Success posts the Drawable and failure posts null, and both then post a FinishState so loading
 * ends either way. The values it posts are of the kinds ImgDrawableObserver and ImgLoadingObserver
 * handle.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;

import app.common.util.TraceLog;
import app.project.state.UiState;

import com.bumptech.glide.load.DataSource;
import com.pelralia.siter.manager.ui.fragments.my.ImgFragmentViewModel;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImgGlideRequestListener implements RequestListener<Drawable> {
    public final ImgFragmentViewModel owner;

    public ImgGlideRequestListener(ImgFragmentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        TraceLog.log("ImgFragment", "onResourceReady ");
        // postValue is used because Glide may call back off the main thread. The drawable is
        // posted before the FinishState.
        owner.getDrawableLiveData().postValue(resource);
        owner.getState().postValue(new UiState.FinishState(null));
        // Returning false lets Glide go on to set the resource on its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        TraceLog.log("ImgFragment", "onLoadFailed " + (e != null ? e.getMessage() : null));
        // A null drawable marks the failure for observers.
        owner.getDrawableLiveData().postValue(null);
        owner.getState().postValue(new UiState.FinishState(null));
        // Returning false lets Glide continue its normal failure handling on the target, such as
        // showing an error placeholder.
        return false;
    }
}
