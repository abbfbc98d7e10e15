/*
 * Clear button handler on the password reset screen that empties the password field by setting its
 * text to an empty string.
 */
package app.ui.fragments.login.listeners;

import android.view.View;
import android.widget.EditText;

import app.resources.ViewIds;

import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordResetFragment;

/**
 * 清空密码
 * @see ForgetPasswordResetFragment
 */
public final class ClearPasswordClickListener implements View.OnClickListener {

    public final ForgetPasswordResetFragment fragment;

    public ClearPasswordClickListener(ForgetPasswordResetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requires the fragment's view to exist, since getView returns null before the view is created
     * and after it is destroyed.
     */
    @Override
    public final void onClick(View v) {
        ((EditText) fragment.getView().findViewById(ViewIds.edit_password)).setText("");
    }
}
