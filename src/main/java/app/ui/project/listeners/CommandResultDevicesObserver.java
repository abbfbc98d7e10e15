/*
 * Turns a three-way grouping of devices into the counts and the fail list shown on the command
 * result screen.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.BasicDevice;
import com.pelralia.siter.manager.ui.activitys.project.CommandResultActivity;

import java.util.List;

public final class CommandResultDevicesObserver implements Observer<List<BasicDevice>[]> {
    public final CommandResultActivity activity;

    public CommandResultDevicesObserver(CommandResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<BasicDevice>[] groupedDevices) {
        // A null array is ignored. Otherwise the array needs at least three entries, each a
        // non-null list, or the indexing or size() calls throw.
        if (groupedDevices != null) {
            List<BasicDevice> noReportList = groupedDevices[0];
            List<BasicDevice> successList = groupedDevices[1];
            List<BasicDevice> failList = groupedDevices[2];
            // The total is the sum of all three groups, so group sizes 3, 5 and 2 give
            // updateCounts(10, 5, 2). The fail list is shown after the counts are set.
            this.activity.updateCounts(
                    noReportList.size() + successList.size() + failList.size(),
                    successList.size(),
                    failList.size());
            this.activity.showFailDevices(failList);
        }
    }
}
