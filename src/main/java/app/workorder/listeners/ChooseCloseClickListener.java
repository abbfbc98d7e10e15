/*
 * Click handler that closes ChooseAddWorkOrderActivity by calling finish, whatever view triggered
 * it.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity;

public final class ChooseCloseClickListener implements View.OnClickListener {

    public final ChooseAddWorkOrderActivity activity;

    public ChooseCloseClickListener(ChooseAddWorkOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
