package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class InspectOrderErrorObserver implements Observer<Throwable> {

    public final InspectOrderActivity activity;

    public InspectOrderErrorObserver(InspectOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // Only HTTP and I/O failures give feedback, using the generic network message. Every other
        // throwable, business errors included, passes silently.
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

}
