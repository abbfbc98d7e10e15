/*
 * Shows each string posted for InstallOrderEvaluateActivity word for word as a short toast, with
 * the activity as the toast's context; nothing is logged.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity;

public final class EvaluateToastObserver implements Observer<String> {

    public final InstallOrderEvaluateActivity activity;

    public EvaluateToastObserver(InstallOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
