/*
 * Runnable that calls FullscreenActivity.hideSystemUi when it runs, so hiding the system UI can be
 * handed to any code that accepts a Runnable.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.FullscreenActivity;

public final class FullscreenHideRunnable implements Runnable {
    public final FullscreenActivity activity;

    public FullscreenHideRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideSystemUi();
    }
}
