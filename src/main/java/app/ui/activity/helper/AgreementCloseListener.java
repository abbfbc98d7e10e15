/*
 * Click handler that closes the agreement and privacy screen by finishing its activity, which
 * returns the user to the screen that launched it.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity;

public final class AgreementCloseListener implements android.view.View.OnClickListener {
    public final AgreementAndPrivacyActivity activity;

    public AgreementCloseListener(AgreementAndPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.activity.finish();
    }
}
