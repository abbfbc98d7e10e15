/*
 * LiveData observer that shows each delivered string as a short toast on the repair-order-evaluate
 * activity.
 */
package app.workorder.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity;

public final class RepairOrderEvaluateToastObserver implements Observer<String> {

    public final RepairOrderEvaluateActivity activity;

    public RepairOrderEvaluateToastObserver(RepairOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String it) {
        // The text is passed straight through with no filtering or formatting.
        Toast.makeText(this.activity, it, Toast.LENGTH_SHORT).show();
    }

}
