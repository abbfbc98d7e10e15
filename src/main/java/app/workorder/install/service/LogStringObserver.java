/*
 * Shows each emitted string as a toast through the shared ToastUtil instance, using one stateless
 * observer.
 */
package app.workorder.install.service;

import androidx.lifecycle.Observer;

import app.common.util.ToastUtil;

public final class LogStringObserver implements Observer<String> {
    public static final LogStringObserver INSTANCE = new LogStringObserver();

    @Override
    public final void onChanged(String t) {
        ToastUtil.INSTANCE.showToast(t);
    }
}
