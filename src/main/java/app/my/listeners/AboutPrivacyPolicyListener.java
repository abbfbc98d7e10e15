/*
 * Click handler for the About screen that opens AgreementAndPrivacyActivity with the int extra
 * "type" set to 1. AboutUserAgreementListener opens the same activity with 0, so this value is
 * what tells the two launches apart.
 */
package app.my.listeners;

import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity;
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity;

public final class AboutPrivacyPolicyListener implements android.view.View.OnClickListener {
    public final AboutActivity activity;

    public AboutPrivacyPolicyListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(this.activity, AgreementAndPrivacyActivity.class);
        intent.putExtra("type", 1);
        this.activity.startActivity(intent);
    }
}
