/*
 * Closes InstallOrderDeviceActivity as soon as any Boolean is posted; the value is not read, so
 * false or null finish the screen just as true does.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity;

public final class InstallFinishObserver implements Observer<Boolean> {

    public final InstallOrderDeviceActivity activity;

    public InstallFinishObserver(InstallOrderDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        activity.finish();
    }
}
