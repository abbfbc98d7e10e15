/*
 * Shows one image full screen in a dialog, loaded through ImgFragmentViewModel using the id given
 * to newInstance. onCreate sets up the view model and registers observers that receive this
 * fragment, so they can drive the progress bar and the image. onViewCreated then reads the id back
 * and starts loading into the inflated ImageView. onActivityCreated stretches the dialog window to
 * fill the screen, and a tap on the image goes to ImgDismissClickListener.
 */
package com.pelralia.siter.manager.ui.fragments.my

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.resources.ViewIds
import app.ui.handlers.ImgDismissClickListener
import app.ui.handlers.ImgDrawableObserver
import app.ui.handlers.ImgLoadingObserver
import com.pelralia.siter.manager.R

class ImgFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(id: String): ImgFragment {
            val frag = ImgFragment()
            // The id is stored under "_id", the same key onViewCreated reads back.
            frag.arguments = bundleOf(
                "_id" to id
            )
            return frag
        }
    }

    private lateinit var viewModel: ImgFragmentViewModel

    private var imageId: String? = null

    /**
     * This uses requireView, so it must only be called while the fragment's view exists.
     */
    fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.pb).isVisible = visible
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ImgFragmentViewModel::class.java)
        // The observers are bound to the fragment's lifecycle rather than the view's, because they
        // are registered in onCreate before any view exists.
        viewModel.state.observe(this, ImgLoadingObserver(this))
        viewModel.drawableLiveData.observe(this, ImgDrawableObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window's attributes are edited and then assigned back, so the window applies the
        // full-screen size and centred gravity.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_dialog_img)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }.run {
                attributes = this
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(context).inflate(
            R.layout.fragment_big_img,
            container,
            false
        ).also { view ->
            view.findViewById<ImageView>(ViewIds.iv_img).setOnClickListener(ImgDismissClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id falls through to an empty string in the call below, so the load is still
        // started.
        imageId = arguments?.getString("_id")
        viewModel.loadImg(
            activity!!,
            imageId ?: "",
            view.findViewById(ViewIds.iv_img)
        )
    }

}
