/*
 * Export button handler that asks the OverallFragment's view model to fetch the project list.
 */
package app.overall.listener;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.overall.OverallFragment;

/**
 * 导出
 * @see OverallFragment
 */
public final class OverallExportClickListener implements View.OnClickListener {

    public final OverallFragment fragment;

    public OverallExportClickListener(OverallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Every tap calls fetchProjectList again, and the listener keeps no state between taps.
        fragment.getViewModel().fetchProjectList();
    }
}
