package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class MaintenanceOrderErrorObserver implements Observer<Throwable> {

    public final MaintenanceOrderActivity activity;

    public MaintenanceOrderErrorObserver(MaintenanceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable it) {
        // Only HTTP and I/O (connection, timeout) failures are reported, with the generic network
        // message. Any other throwable is ignored without feedback.
        if (it instanceof HttpException || it instanceof IOException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

}
