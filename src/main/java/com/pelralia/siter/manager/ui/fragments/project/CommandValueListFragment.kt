/*
 * Shows one image in a dialog that fills the screen. onCreate creates the view model and observes
 * its request state and loaded drawable, passing the fragment itself to each observer object.
 * onCreateView inflates the layout and puts a click listener on the image. onViewCreated then
 * passes the "_id" argument and that image view to loadImg. setProgressVisible lets the observers
 * toggle the progress bar.
 */
package com.pelralia.siter.manager.ui.fragments.project

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.resources.ViewIds
import app.project.listeners.CommandValueDismissClick
import app.project.listeners.CommandValueIconObserver
import app.project.listeners.CommandValueStateObserver
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.my.ImgFragmentViewModel

class CommandValueListFragment : AppCompatDialogFragment() {

    private lateinit var viewModel: ImgFragmentViewModel
    private var itemId: String? = null

    companion object {

    }

    /**
     * Calls requireView, so it throws IllegalStateException if called before onCreateView has
     * returned a view or after that view is destroyed.
     */
    fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.pb).isVisible = visible
    }

    /**
     * The view model is scoped to this fragment, and both observers are bound to the fragment's
     * lifecycle rather than to the view's.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ImgFragmentViewModel::class.java)
        //监听请求状态
        viewModel.state.observe(this, CommandValueStateObserver(this))

        viewModel.drawableLiveData.observe(this, CommandValueIconObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full-screen, centered dialog window
        dialog?.window?.run {
            this.setBackgroundDrawableResource(R.drawable.shape_dialog_img)
            // attributes returns the window's live layout params, so width, height and gravity are
            // set on that one object. Assigning it back applies them, which makes the dialog fill
            // the screen with its content centered.
            val attr = attributes
            this.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr.gravity = Gravity.CENTER
            this.attributes = attr
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the lateinit viewModel is set before onViewCreated calls loadImg,
        // which would otherwise throw.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_big_img, container, false)
        view.findViewById<ImageView>(ViewIds.iv_img)
            .setOnClickListener(CommandValueDismissClick(this))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "_id" argument leaves itemId null, and loadImg then receives an empty string.
        this@CommandValueListFragment.itemId = arguments?.getString("_id")

        // activity!! throws if the fragment is not attached at this point.
        viewModel.loadImg(
            activity!!,
            this@CommandValueListFragment.itemId ?: "",
            requireView().findViewById(ViewIds.iv_img)
        )
    }

}
