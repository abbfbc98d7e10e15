/*
 * Delivers the bound-user list for the sub-device screen without copying or filtering it.
 * showBindUsers on the activity decides how the list, or a null, is drawn.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DeviceBindUserData;
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity;

import java.util.List;

/**
 * Hands each bound-user list to the activity unchanged, null included.
 */
public final class ProjectSubDeviceUserObserver implements Observer<List<DeviceBindUserData>> {
    public final ProjectSubDeviceInfoActivity activity;

    public ProjectSubDeviceUserObserver(ProjectSubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DeviceBindUserData> users) {
        this.activity.showBindUsers(users);
    }
}
