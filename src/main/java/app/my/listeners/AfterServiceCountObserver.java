/*
 * Observer that writes the to-do and done counts into the first two tabs of the after-service
 * TabLayout, adding each count to the end of its localised label.
 */
package app.my.listeners;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.model.vo.AfterSalesCountData;
import com.pelralia.siter.manager.ui.activitys.my.AfterServiceActivity;

import app.resources.ViewIds;

public final class AfterServiceCountObserver implements androidx.lifecycle.Observer<AfterSalesCountData> {
    public final AfterServiceActivity activity;

    public AfterServiceCountObserver(AfterServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AfterSalesCountData it) {
        com.google.android.material.tabs.TabLayout.Tab toDoTab = ((com.google.android.material.tabs.TabLayout) this.activity.findViewById(ViewIds.tabLayout)).getTabAt(0);
        // getTabAt returns null when the layout has no tab at that index, so each tab's text is
        // set only if the tab exists.
        if (toDoTab != null) {
            toDoTab.setText(this.activity.getString(R.string.handle_to_do) + (it != null ? Integer.valueOf(it.getTodo()) : ""));
        }
        com.google.android.material.tabs.TabLayout.Tab doneTab = ((com.google.android.material.tabs.TabLayout) this.activity.findViewById(ViewIds.tabLayout)).getTabAt(1);
        if (doneTab != null) {
            // The done tab follows the same rule: with done 5 it shows the handle_done label
            // followed by "5", and with null data it shows the label alone.
            doneTab.setText(this.activity.getString(R.string.handle_done) + (it != null ? Integer.valueOf(it.getDone()) : ""));
        }
    }
}
