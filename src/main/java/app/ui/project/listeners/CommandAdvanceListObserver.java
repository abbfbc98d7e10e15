package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectCommandData;
import com.pelralia.siter.manager.ui.activitys.project.CommandAdvanceActivity;

import java.util.ArrayList;
import java.util.List;

public final class CommandAdvanceListObserver implements Observer<List<ProjectCommandData>> {
    public final CommandAdvanceActivity activity;

    public CommandAdvanceListObserver(CommandAdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<ProjectCommandData> commands) {
        // A null list is replaced by an empty one before setDataList. Unlike CommandListObserver, no
        // notifyDataSetChanged call follows here.
        List<ProjectCommandData> safeList = commands != null ? commands : new ArrayList();
        this.activity.getAdapter().setDataList(safeList);
    }
}
