/*
 * Shared observer that surfaces network-level failures, retrofit HttpException responses and
 * IOException connection errors, by passing the throwable itself to ToastUtil.INSTANCE.showToast.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ToastUtil;
import java.io.IOException;
import retrofit2.HttpException;

public final class HttpErrorLogObserver implements Observer<Throwable> {

    public static final HttpErrorLogObserver INSTANCE = new HttpErrorLogObserver();

    @Override
    public final void onChanged(Throwable t) {
        // Non-HTTP, non-I/O throwables are ignored; the rest are handed to ToastUtil.showError.
        if (t instanceof HttpException || t instanceof IOException) {
            ToastUtil.INSTANCE.showToast(t);
        }
    }
}
