package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity;

import java.io.IOException;

import retrofit2.HttpException;

/** Zeigt bei HTTP-, E/A- oder Geschäftsfehlern einen Fehler-Toast in den Montagebestelldetails an. */
public final class InstallDetailErrorObserver implements Observer<Throwable> {
    public final InstallOrderDetailActivity activity;

    public InstallDetailErrorObserver(InstallOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Throwable t) {
        Toast toast;
        // HTTP and I/O errors are checked first and get the fixed network_error text;
        // BusinessException shows its own message.
        if (t instanceof HttpException || t instanceof IOException) {
            toast = Toast.makeText(activity, activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT);
        } else if (t instanceof BusinessException) {
            toast = Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT);
        } else {
            // Other errors show nothing; returning here also keeps show() from running on an
            // unassigned toast.
            return;
        }
        toast.show();
    }
}
