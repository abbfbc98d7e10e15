/*
 * Shared observer that shows each status string to the user through ToastUtil.INSTANCE.showToast
 * instead of writing it to the log.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ToastUtil;

public final class StatusLogObserver implements Observer<String> {

    public static final StatusLogObserver INSTANCE = new StatusLogObserver();

    @Override
    public final void onChanged(String s) {
        ToastUtil.INSTANCE.showToast(s);
    }
}
