package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class RepairOrderEvaluateErrorObserver implements Observer<Throwable> {

    public final RepairOrderEvaluateActivity activity;

    public RepairOrderEvaluateErrorObserver(RepairOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable it) {
        // HTTP and I/O failures map to the localized network message and business errors show
        // their own message. Any other throwable is dropped without feedback.
        if (it instanceof HttpException || it instanceof IOException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        } else if (it instanceof BusinessException) {
            Toast.makeText(this.activity, it.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
