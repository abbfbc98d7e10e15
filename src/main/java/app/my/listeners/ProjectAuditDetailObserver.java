/*
 * Observer that passes each MineProjectAuditData value unchanged, null included, to
 * ProjectAuditDetailActivity.showAuditDetail, so the activity does all rendering of the audit
 * detail.
 */
package app.my.listeners;

import com.pelralia.siter.manager.model.vo.MineProjectAuditData;
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditDetailActivity;

public final class ProjectAuditDetailObserver implements androidx.lifecycle.Observer<MineProjectAuditData> {
    public final ProjectAuditDetailActivity activity;

    public ProjectAuditDetailObserver(ProjectAuditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MineProjectAuditData it) {
        this.activity.showAuditDetail(it);
    }
}
