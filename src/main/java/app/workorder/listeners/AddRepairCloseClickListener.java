/*
 * Click handler that closes AddWorkOrderRepairActivity through finish, ignoring which view was
 * clicked, so Back-style closing needs no other state.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity;

public final class AddRepairCloseClickListener implements View.OnClickListener {

    public final AddWorkOrderRepairActivity activity;

    public AddRepairCloseClickListener(AddWorkOrderRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
