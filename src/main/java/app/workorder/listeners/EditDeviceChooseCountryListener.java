/*
 * Click handler that opens the country-choice screen from the edit-device activity and expects a
 * result back.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity;

public final class EditDeviceChooseCountryListener implements View.OnClickListener {

    public final EditDeviceActivity activity;

    public EditDeviceChooseCountryListener(EditDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Request code 0 identifies this launch when the result returns to the activity's
        // onActivityResult.
        this.activity.startActivityForResult(new Intent(this.activity, ChooseCountryActivity.class), 0);
    }

}
