/*
 * Feeds the device-info part of ProjectConnectionDeviceInfoActivity. The notifier and user lists
 * for the same screen arrive through their own observers, and showDeviceInfo decides how null is
 * drawn.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectDeviceInfoData;
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity;

/**
 * Hands each device info update to the activity unchanged, null included.
 */
public final class ProjectConnectionDeviceInfoDataObserver implements Observer<ProjectDeviceInfoData> {
    public final ProjectConnectionDeviceInfoActivity activity;

    public ProjectConnectionDeviceInfoDataObserver(ProjectConnectionDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProjectDeviceInfoData data) {
        this.activity.showDeviceInfo(data);
    }
}
