/*
 * LiveData observer that turns failures into short toasts on the inspect-order-detail activity.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.BusinessException;
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity;

import java.io.IOException;

import retrofit2.HttpException;

    public final class InspectOrderDetailErrorObserver implements Observer<Throwable> {

        /**
         * Activity used both as the toast context and for string resources.
         */
        public final InspectOrderDetailActivity activity;

        public InspectOrderDetailErrorObserver(InspectOrderDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Throwable throwable) {
            // HTTP and I/O failures share the localized network-error string, so the user sees no
            // status code or cause.
            if (throwable instanceof HttpException || throwable instanceof IOException) {
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            } else if (throwable instanceof BusinessException) {
                Toast.makeText(this.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
