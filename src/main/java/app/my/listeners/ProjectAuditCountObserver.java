/*
 * Observer that writes the pending and completed audit counts into the first two tabs of the
 * project-audit TabLayout, adding each count to the end of its localised label.
 */
package app.my.listeners;

import com.pelralia.siter.manager.model.vo.AuditCountData;
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditActivity;

import app.resources.ViewIds;

public final class ProjectAuditCountObserver implements androidx.lifecycle.Observer<AuditCountData> {
    public final ProjectAuditActivity activity;

    public ProjectAuditCountObserver(ProjectAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AuditCountData it) {
        com.google.android.material.tabs.TabLayout.Tab toAuditTab = ((com.google.android.material.tabs.TabLayout) this.activity.findViewById(ViewIds.tabLayout)).getTabAt(0);
        // getTabAt returns null when no tab exists at the index, so the label is written only to a
        // tab that is actually present.
        if (toAuditTab != null) {
            toAuditTab.setText(this.activity.getString(com.pelralia.siter.manager.R.string.wait_to_audit) + (it != null ? Integer.valueOf(it.getTodo()) : ""));
        }
        com.google.android.material.tabs.TabLayout.Tab auditedTab = ((com.google.android.material.tabs.TabLayout) this.activity.findViewById(ViewIds.tabLayout)).getTabAt(1);
        if (auditedTab != null) {
            // The second tab follows the same pattern: with done 7 it reads the audited label
            // followed by "7", and with null data it shows just the label.
            auditedTab.setText(this.activity.getString(com.pelralia.siter.manager.R.string.audited) + (it != null ? Integer.valueOf(it.getDone()) : ""));
        }
    }
}
