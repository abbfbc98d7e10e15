/*
 * Click handler that asks FullscreenActivity's companion to toggle the fullscreen state for this
 * activity. The toggling itself is done in runToggle.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity;

public final class FullscreenButtonListener implements android.view.View.OnClickListener {
    public final FullscreenActivity activity;

    public FullscreenButtonListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        FullscreenActivity.Companion.runToggle(this.activity);
    }
}
