package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 失败
 */
public final class InstallAddErrorObserver implements Observer<Throwable> {
    public final InstallAddDeviceActivity activity;

    public InstallAddErrorObserver(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // Every error is logged; only HTTP and I/O errors get a toast, and it shows the generic
        // network_error text, not the server's message.
        ContextUtilsKt.log(throwable.getMessage());
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
