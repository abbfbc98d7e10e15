/*
 * Click handler that finishes the forgot-password screen. When the view model's step is 2, it
 * first starts a fresh ForgetPasswordActivity.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordActivity;

public final class ForgetPasswordNextListener implements android.view.View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordNextListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        Integer step = this.activity.getMViewModel().getStep().getValue();
        // A null step or any other value, such as 1, skips the restart, so the screen is only
        // finished.
        if (step != null && step == 2) {
            ForgetPasswordActivity.Companion.start(this.activity);
        }
        this.activity.finish();
    }
}
