/*
 * Puts each emitted command list into the command activity's adapter and then tells the adapter to
 * redraw.
 */
package app.ui.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectCommandData;
import com.pelralia.siter.manager.ui.activitys.project.CommandActivity;

import java.util.ArrayList;
import java.util.List;

public final class CommandListObserver implements Observer<List<ProjectCommandData>> {
    public final CommandActivity activity;

    public CommandListObserver(CommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<ProjectCommandData> commands) {
        // A null emission becomes an empty list, so the adapter is cleared rather than handed
        // null.
        List<ProjectCommandData> safeList = commands != null ? commands : new ArrayList();
        this.activity.getAdapter().setDateList(safeList);
        // The redraw runs only after the new list is set, so it draws the new rows and not the old
        // ones.
        this.activity.getAdapter().notifyDataSetChanged();
    }
}
