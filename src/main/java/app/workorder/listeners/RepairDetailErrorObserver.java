package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class RepairDetailErrorObserver implements Observer<Throwable> {

    public final RepairOrderDetailActivity activity;

    public RepairDetailErrorObserver(RepairOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // HTTP and I/O failures show the fixed network_error text, business errors show their own
        // message, and any other throwable is ignored without logging.
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof BusinessException) {
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
