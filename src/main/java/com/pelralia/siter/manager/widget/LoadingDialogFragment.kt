package com.pelralia.siter.manager.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A spinner over the screen that the user cannot dismiss. Callers reuse one instance, so show and
 * dismiss may come in any order: dismiss before any show does nothing, and neither throws after
 * the host has saved its state.
 */
open class LoadingDialogFragment : DialogFragment() {

    private var shown = false

    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return FrameLayout(inflater.context).apply {
            addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (shown || manager.isStateSaved) return
        shown = true
        super.show(manager, tag)
    }

    override fun dismiss() {
        if (!shown) return
        shown = false
        dismissAllowingStateLoss()
    }
}
