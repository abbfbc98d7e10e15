package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class EditDeviceErrorObserver implements Observer<Throwable> {

    public final EditDeviceActivity activity;

    public EditDeviceErrorObserver(EditDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable it) {
        // Only HTTP and I/O failures show a toast, using the generic network message. Other
        // throwables are ignored here.
        if (it instanceof HttpException || it instanceof IOException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

}
