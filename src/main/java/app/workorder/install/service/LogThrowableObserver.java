/*
 * Shows each emitted Throwable as a toast through ToastUtil, using one shared, stateless observer
 * instance.
 */
package app.workorder.install.service;

import androidx.lifecycle.Observer;

import app.common.util.ToastUtil;

public final class LogThrowableObserver implements Observer<Throwable> {
    public static final LogThrowableObserver INSTANCE = new LogThrowableObserver();

    @Override
    public final void onChanged(Throwable t) {
        ToastUtil.INSTANCE.showToast(t);
    }
}
