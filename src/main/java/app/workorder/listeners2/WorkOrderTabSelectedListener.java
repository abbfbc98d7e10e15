/*
 * Keeps the tab titles of WorkOrderNewFragment in step with the selection. A selected tab gets its
 * title rebuilt by formatTabTitle with true and the fragment switches to it. An unselected tab is
 * rebuilt with false.
 */
package app.workorder.listeners2;

import com.pelralia.siter.manager.ui.fragments.workOrder.WorkOrderNewFragment;
import com.google.android.material.tabs.TabLayout;

public final class WorkOrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final WorkOrderNewFragment fragment;

    public WorkOrderTabSelectedListener(WorkOrderNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reselecting the current tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // String.valueOf turns a null tab text into the text "null" before formatting.
            CharSequence titleOf = fragment.formatTabTitle(String.valueOf(tab.getText()), true);

            tab.setText(titleOf);
            // The tab's position is passed to selectTab only after the title is updated.
            fragment.selectTab(Integer.valueOf(tab.getPosition()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            CharSequence titleOf = fragment.formatTabTitle(
                String.valueOf(tab.getText()),
                false
            );

            tab.setText(titleOf);
        }
    }
}
