package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Error observer for the maintenance screen.
 */
public final class MaintenanceErrorObserver implements Observer<java.lang.Throwable> {

    public final AddWorkOrderMaintenanceActivity activity;

    public MaintenanceErrorObserver(AddWorkOrderMaintenanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable t) {
        // Loading is hidden for every error, but only HTTP and I/O failures also log the network
        // error string.
        activity.hideLoading();
        if (t instanceof HttpException || t instanceof IOException) {
            ContextUtilsKt.log(activity.getResources().getString(R.string.network_error));
        }
    }
}
