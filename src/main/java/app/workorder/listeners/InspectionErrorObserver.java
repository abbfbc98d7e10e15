package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity;

import java.io.IOException;

import retrofit2.HttpException;

/** Verbirgt den Ladebildschirm und meldet HTTP- und E/A-Fehler in der Inspektions-Seite. */
public final class InspectionErrorObserver implements Observer<Throwable> {
    public final AddWorkOrderInspectionActivity activity;

    public InspectionErrorObserver(AddWorkOrderInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable t) {
        // Loading is hidden for every error before the type check, so non-HTTP errors also end it.
        activity.hideLoading();
        // HTTP and I/O (connection, timeout) errors are reported, as the fixed network_error text.
        if (t instanceof HttpException || t instanceof IOException) {
            ContextUtilsKt.log(activity.getResources().getString(R.string.network_error));
        }
    }
}
