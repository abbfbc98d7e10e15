/*
 * Delivers the report-notifier list for the sub-device screen without copying or filtering it.
 * showReportNotifiers on the activity decides how the list, or a null, is drawn.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.DeviceBindNotifierData;
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity;

import java.util.List;

/**
 * Hands each report-notifier list to the activity unchanged, null included.
 */
public final class ProjectSubDeviceNotifierObserver implements Observer<List<DeviceBindNotifierData>> {
    public final ProjectSubDeviceInfoActivity activity;

    public ProjectSubDeviceNotifierObserver(ProjectSubDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<DeviceBindNotifierData> notifiers) {
        this.activity.showReportNotifiers(notifiers);
    }
}
