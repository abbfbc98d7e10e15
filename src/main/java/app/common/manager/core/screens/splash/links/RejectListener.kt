package app.common.manager.core.screens.splash.links

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The consent dialog's reject button: without consent the app does not go on, so the screen that
 * shows the dialog is closed.
 */
class RejectListener private constructor() : View.OnClickListener {

    override fun onClick(v: View) {
        var context = v.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        (context as? Activity)?.finish()
    }

    companion object {
        val instance = RejectListener()
    }
}
