/*
 * Click handler that runs three steps in order: it records the user's confirmation in AppPrefs,
 * initialises the application's delegate, and then leaves the splash screen.
 */
package app.splash.links;

import app.common.util.AppPrefs;

import com.pelralia.siter.manager.MyApplication;
import com.pelralia.siter.manager.ui.activitys.main.SplashActivity;

public final class SplashStartListener implements android.view.View.OnClickListener {
    public final SplashActivity activity;

    public SplashStartListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        AppPrefs.INSTANCE.setConfirm(true);
        // Initialisation happens after the confirm flag is stored and before skipSplash, so the
        // next screen starts with the delegate already initialised.
        MyApplication.Companion.getInstance().initDelegate();
        this.activity.skipSplash();
    }
}
