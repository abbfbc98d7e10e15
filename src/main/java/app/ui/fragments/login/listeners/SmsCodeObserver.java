/*
 * Observer that passes each emitted Integer to updateCodeButton, so the SMS code fragment
 * refreshes its send-code button whenever the value changes.
 */
package app.ui.fragments.login.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.fragments.login.ForgetPasswordSmsCodeFragment;

/**
 * 短信验证码
 * @see ForgetPasswordSmsCodeFragment
 */
public final class SmsCodeObserver implements Observer<Integer> {

    public final ForgetPasswordSmsCodeFragment fragment;

    public SmsCodeObserver(ForgetPasswordSmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer cursor) {
        // The boxed value, possibly null, is passed through unchanged.
        fragment.updateCodeButton(cursor);
    }
}
