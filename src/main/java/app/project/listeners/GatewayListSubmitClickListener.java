/*
 * Online-state button handler for the gateway list. Online states the view model already holds go
 * to popOnlines, and a null or empty value makes the view model request them with listOnline.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.model.vo.StateData;
import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

import java.util.List;

/**
 * Shows the loaded list, or requests it when none is loaded yet.
 * @see ProjectInfoForGatewayListFragment
 */
public final class GatewayListSubmitClickListener implements View.OnClickListener {

    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListSubmitClickListener(
            ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        List<StateData> lines = fragment.getViewModel().getOnlineStates().getValue();
        // Both null and empty lead to listOnline, so an empty result is requested again on the
        // next tap.
        if (lines == null || lines.isEmpty()) {
            fragment.getViewModel().listOnline();
        } else {
            fragment.popOnlines(lines);
        }
    }
}
