package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ToastUtil;
import retrofit2.HttpException;

public final class HttpErrorLogObserver implements Observer<Throwable> {

    public static final HttpErrorLogObserver INSTANCE = new HttpErrorLogObserver();

    @Override
    public final void onChanged(Throwable t) {
        // Non-HTTP throwables are ignored; HTTP ones are handed to ToastUtil.showError.
        if (t instanceof HttpException) {
            ToastUtil.INSTANCE.showToast(t);
        }
    }
}
