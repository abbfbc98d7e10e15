/*
 * Click handler on the login screen that starts ForgetPasswordActivity through its companion start
 * helper. The login activity is not finished here, so it stays open behind the new screen.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordActivity;
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity;

public final class LoginForgetPasswordListener implements android.view.View.OnClickListener {
    public final LoginActivity activity;

    public LoginForgetPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        ForgetPasswordActivity.Companion.start(this.activity);
    }
}
