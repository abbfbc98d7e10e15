/*
 * Click handler that closes RepairOrderDetailActivity through finish, regardless of which view was
 * clicked.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity;

public final class RepairDetailCloseClickListener implements View.OnClickListener {

    public final RepairOrderDetailActivity activity;

    public RepairDetailCloseClickListener(RepairOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
