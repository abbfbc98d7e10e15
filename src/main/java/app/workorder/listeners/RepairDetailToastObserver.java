/*
 * Shows each string posted for RepairOrderDetailActivity word for word as a short toast, using the
 * activity as the toast's context; nothing is logged.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity;

public final class RepairDetailToastObserver implements Observer<String> {

    public final RepairOrderDetailActivity activity;

    public RepairDetailToastObserver(RepairOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }
}
