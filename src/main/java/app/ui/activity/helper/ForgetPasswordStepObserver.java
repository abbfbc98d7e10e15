/*
 * Observer that swaps the forgot-password screen's fragment to match the step held in the view
 * model.
 */
package app.ui.activity.helper;

import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordActivity;
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordResetFragment;
import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment;

public final class ForgetPasswordStepObserver implements androidx.lifecycle.Observer<Integer> {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordStepObserver(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer it) {
        // Step 1 shows the SMS-code fragment and step 2 shows the reset fragment. A null or any
        // other value leaves the current fragment in place. Each matching change builds a new
        // fragment instance rather than reusing one.
        if (it != null && it == 1) {
            this.activity.replaceFragment(new ForgetPasswordSmsCodeFragment());
        } else if (it != null && it == 2) {
            this.activity.replaceFragment(new ForgetPasswordResetFragment());
        }
    }
}
