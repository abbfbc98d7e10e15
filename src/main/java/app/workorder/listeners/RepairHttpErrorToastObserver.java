package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity;

import java.io.IOException;

import retrofit2.HttpException;

/** 错误信息提示 */
public final class RepairHttpErrorToastObserver implements Observer<Throwable> {

    public final RepairOrderActivity activity;

    public RepairHttpErrorToastObserver(RepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // HTTP and I/O (connection, timeout) failures are surfaced with the fixed network_error
        // string, without logging; other throwables pass silently.
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
