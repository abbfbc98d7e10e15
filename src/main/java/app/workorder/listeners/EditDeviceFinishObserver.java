/*
 * LiveData observer that closes the edit-device activity whenever a Boolean value is delivered.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity;

public final class EditDeviceFinishObserver implements Observer<Boolean> {

    public final EditDeviceActivity activity;

    public EditDeviceFinishObserver(EditDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean boolean_) {
        // The value is ignored, so false closes the screen just as true does.
        this.activity.finish();
    }

}
