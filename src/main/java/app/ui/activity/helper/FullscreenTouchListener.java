package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity;

/**
 * Hides the fullscreen UI on any touch while it is visible.
 */
public final class FullscreenTouchListener implements android.view.View.OnTouchListener {
    public final FullscreenActivity activity;

    public FullscreenTouchListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // Hide flags are applied only when the UI is shown, so touches on hidden UI change
        // nothing.
        if (FullscreenActivity.isUiVisible()) {
            FullscreenActivity.setUiFlags(this.activity, FullscreenActivity.getHideFlags());
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
