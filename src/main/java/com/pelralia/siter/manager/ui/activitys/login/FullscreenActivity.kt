package com.pelralia.siter.manager.ui.activitys.login

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.resources.ViewIds
import app.ui.activity.helper.FullscreenButtonListener
import app.ui.activity.helper.FullscreenHideRunnable
import app.ui.activity.helper.FullscreenTouchListener
import app.ui.activity.helper.HideSystemUiRunnable
import app.ui.activity.helper.ShowControlsRunnable
import com.pelralia.siter.manager.R

/**
 * A full-screen activity that shows and hides the system UI and its
 * controls on user interaction.
 */
class FullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // toggle() reads this flag. The controls start out shown, so the first toggle hides them.
        controlsVisible = true
        findViewById<TextView>(ViewIds.fullscreen_content).setOnClickListener(FullscreenButtonListener(this))
        findViewById<Button>(ViewIds.dummy_button).setOnTouchListener(touchListener)
    }

    /**
     * The initializer runs at construction and gives false. onCreate then sets it to true.
     */
    var controlsVisible: Boolean = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide shortly after the activity has been created.
        delayedHide(100)
    }

    /**
     * These initializers run during construction and pass this before onCreate. Handler() binds to
     * the constructing thread's looper.
     */
    private val hideSystemUiRunnable =  HideSystemUiRunnable(this)

    private val showControlsRunnable =  ShowControlsRunnable(this)

    private val hideRunnable = FullscreenHideRunnable(this)

    private val handler = Handler()

    private val touchListener = FullscreenTouchListener(this)

    /**
     * Removing the pending hide first means only the latest request runs. For example, calls at 0
     * ms and 50 ms with a delay of 100 hide once at 150 ms.
     */
    private fun delayedHide(delayMillis: Int) {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    /**
     * Hides the action bar and controls at once, then the system bars after uiAnimationDelayMillis
     * (300 ms). A pending show is cancelled so it cannot undo this.
     */
    fun hideSystemUi() {
        supportActionBar?.hide()
        findViewById<LinearLayout>(ViewIds.fullscreen_content_controls).visibility = View.GONE
        controlsVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        handler.removeCallbacks(showControlsRunnable)
        handler.postDelayed(hideSystemUiRunnable, uiAnimationDelayMillis.toLong())
    }

    /**
     * Sets only the layout flags, with no hide flags, so the system bars come back while the
     * content still lays out behind them.
     */
    private fun showSystemUi() {
        // Show the system bar
        findViewById<TextView>(ViewIds.fullscreen_content).systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        controlsVisible = true

        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideSystemUiRunnable)
        handler.postDelayed(showControlsRunnable, uiAnimationDelayMillis.toLong())
    }

    private fun toggle() {
        if (controlsVisible) {
            hideSystemUi()
        } else {
            showSystemUi()
        }
    }

    companion object {
        /**
         * These live in the companion, so every instance shares them.
         */
        var autoHideEnabled = true
        var autoHideDelayMillis = 3000 // Default auto-hide delay is 3 seconds
        private var uiAnimationDelayMillis = 300 // Default delay for UI animations

        /**
         * These let helpers outside the class reach the private toggle and delayedHide.
         */
        fun runToggle(activity: FullscreenActivity) {
            activity.toggle()
        }

        fun runDelayedHide(activity: FullscreenActivity, delayMillis: Int) {
            activity.delayedHide(delayMillis)
        }
    }
}
