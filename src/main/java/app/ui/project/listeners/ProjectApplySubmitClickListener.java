package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.ProjectApplyData;
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyActivityViewModel;
import com.pelralia.siter.manager.ui.activitys.project.ProjectApplyListActivity;

import java.util.List;

/**
 * On click, collects the items currently selected in the activity's adapter and submits them
 * through the view model's applyProject.
 */
public final class ProjectApplySubmitClickListener implements View.OnClickListener {

    public final ProjectApplyListActivity activity;

    public ProjectApplySubmitClickListener(ProjectApplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The selection is sent as returned, even when empty; the view model is cast to
        // ProjectApplyActivityViewModel, so any other type throws ClassCastException on click.
        List<ProjectApplyData> applyList = activity.getAdapter().getSelectedItems();
        ((ProjectApplyActivityViewModel)activity.getMViewModel()).applyProject(applyList);
    }
}
