/*
 * Runnable that shows the action bar, if there is one, and makes the fullscreen controls layout
 * visible again.
 */
package app.ui.activity.helper

import android.view.View
import android.widget.LinearLayout
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity

/**
 * 显示控制UI的Runnable
 */
internal class ShowControlsRunnable(private val activity: FullscreenActivity) : Runnable {
    override fun run() { 
        activity.supportActionBar?.show()
        // Looked up by id on each run.
        activity.findViewById<LinearLayout>(ViewIds.fullscreen_content_controls).visibility =
            View.VISIBLE
    }
}
