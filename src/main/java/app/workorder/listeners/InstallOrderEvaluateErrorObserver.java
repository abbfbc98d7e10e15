package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity;

import java.io.IOException;

import retrofit2.HttpException;

public final class InstallOrderEvaluateErrorObserver implements Observer<Throwable> {

    public final InstallOrderEvaluateActivity activity;

    public InstallOrderEvaluateErrorObserver(InstallOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable throwable) {
        // HTTP and I/O failures show the generic localized network message, and business errors
        // show their own message text. Any other throwable is dropped without a toast.
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof BusinessException) {
            Toast.makeText(this.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
