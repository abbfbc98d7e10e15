package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity;

/**
 * Schedules the delayed hide of the fullscreen UI on any touch while auto-hide is enabled.
 */
public final class FullscreenTouchListener implements android.view.View.OnTouchListener {
    public final FullscreenActivity activity;

    public FullscreenTouchListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // The hide is scheduled only while auto-hide is enabled, so otherwise touches change
        // nothing.
        if (FullscreenActivity.Companion.getAutoHideEnabled()) {
            FullscreenActivity.Companion.runDelayedHide(this.activity, FullscreenActivity.Companion.getAutoHideDelayMillis());
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
