/*
 * Loads the image for a file id into a given ImageView through Glide, showing a placeholder while
 * it loads and a failure image if it fails. loadImg posts a loading state on the inherited state
 * LiveData, builds the URL from the id and starts the request with the shared options. It passes
 * this view model to a request listener for the request's outcome.
 */
package com.pelralia.siter.manager.ui.fragments.my

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mqtt.buildFileUrl
import app.project.state.UiState
import app.ui.handlers.ImgGlideRequestListener
import app.common.util.TraceLog
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.di.AbstractDIViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch

class ImgFragmentViewModel : AbstractDIViewModel() {
    val drawableLiveData = MutableLiveData<Drawable>()

    /**
     * Built once on first use and reused by every loadImg call; DiskCacheStrategy.ALL lets Glide
     * cache both the source and the transformed image on disk.
     */
    val options by lazy {
        RequestOptions()
                .placeholder(R.mipmap.pic_placeholder)
                .error(R.mipmap.pic_loadfailed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun loadImg(context: Context, id: String, iv: ImageView) {
        viewModelScope.launch {
            state.postValue(UiState.LoadingState())
            try {
                val manager = Glide.with(context)
                val url = buildFileUrl(id, false)
                TraceLog.log("ImgFragment", "load")
                // Glide runs the request asynchronously, so the catch below sees only exceptions
                // thrown while building or starting the request; load failures go to the listener,
                // which receives this view model.
                manager.load(url)
                        .listener(ImgGlideRequestListener(this@ImgFragmentViewModel))
                        .apply(options)
                        .into(iv)
            } catch (e: Exception) {
                TraceLog.log("ImgFragment", "Exception${e.message} ")
                // Without this, a setup failure would leave the loading state posted above in
                // place.
                state.postValue(UiState.FinishState())
            }
        }
    }
}
