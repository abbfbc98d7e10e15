/*
 * Delivers the bound-user list for the connected device screen without copying, filtering or null
 * handling of its own. The activity's showBindUsers decides how the list is drawn.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DeviceBindUserData;
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity;

import java.util.List;

/**
 * Hands each bound-user list to the activity unchanged, null included.
 */
public final class ProjectConnectionDeviceUserObserver implements Observer<List<DeviceBindUserData>> {
    public final ProjectConnectionDeviceInfoActivity activity;

    public ProjectConnectionDeviceUserObserver(ProjectConnectionDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DeviceBindUserData> users) {
        this.activity.showBindUsers(users);
    }
}
