/*
 * Runnable that puts the fullscreen content view into immersive-sticky mode, hiding the status and
 * navigation bars.
 */
package app.ui.activity.helper

import android.view.View
import android.widget.TextView
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity

/**
 * 隐藏系统UI的Runnable
 */
internal class HideSystemUiRunnable(private val activity: FullscreenActivity) : Runnable {
    override fun run() { 
        // The view is looked up by id on every run, so it must exist in the activity's layout when
        // this runs.
        activity.findViewById<TextView>(ViewIds.fullscreen_content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
