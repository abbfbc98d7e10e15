/*
 * Observer of failures for AddWorkOrderRepairActivity that clears the loading state shown
 * elsewhere and turns network-level failures into a short toast, using the activity as context.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;

import java.io.IOException;

import retrofit2.HttpException;

/** 错误信息提示 */
public final class AddRepairErrorObserver implements Observer<Throwable> {

    public final AddWorkOrderRepairActivity activity;

    public AddRepairErrorObserver(AddWorkOrderRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // Loading is hidden for every throwable first; HTTP and I/O errors then add the generic
        // network_error toast.
        activity.hideLoading();
        // retrofit2.HttpException covers non-2xx server responses; IOException covers connection
        // and timeout failures.
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            // The text comes from the string resource, so it follows the device locale; the
            // exception's message is not shown.
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
