/*
 * For each string posted for AddWorkOrderRepairActivity, ends the loading indicator and writes the
 * string to the log through ContextUtilsKt.log; nothing is shown to the user.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import app.common.util.ContextUtilsKt;
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;

public final class AddRepairMessageObserver implements Observer<String> {

    public final AddWorkOrderRepairActivity activity;

    public AddRepairMessageObserver(AddWorkOrderRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String t) {
        activity.hideLoading();
        ContextUtilsKt.log(t);
    }
}
