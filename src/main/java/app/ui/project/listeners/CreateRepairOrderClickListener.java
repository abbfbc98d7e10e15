/*
 * Any click on the view this listener is set on submits the repair order through the activity it
 * was built with.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.CreateRepairOrderActivity;

public final class CreateRepairOrderClickListener implements View.OnClickListener {
    public final CreateRepairOrderActivity activity;

    public CreateRepairOrderClickListener(CreateRepairOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.submitRepairOrder();
    }
}
