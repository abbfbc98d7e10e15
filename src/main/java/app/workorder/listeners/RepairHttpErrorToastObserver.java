package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity;

import retrofit2.HttpException;

/** 错误信息提示 */
public final class RepairHttpErrorToastObserver implements Observer<Throwable> {

    public final RepairOrderActivity activity;

    public RepairHttpErrorToastObserver(RepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // Only HTTP failures are surfaced, always with the fixed network_error string; other
        // throwables pass silently, without logging.
        if (throwable instanceof HttpException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
