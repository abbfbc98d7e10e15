/*
 * Search-button handler that reloads the gateway list through loadData(true), the same call the
 * keyboard path in GatewayListSearchActionListener makes.
 */
package app.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.fragments.project.ProjectInfoForGatewayListFragment;

/**
 * 搜索
 * @see ProjectInfoForGatewayListFragment
 */
public final class GatewayListSearchClickListener implements View.OnClickListener {
    public final ProjectInfoForGatewayListFragment fragment;

    public GatewayListSearchClickListener(ProjectInfoForGatewayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadData(true);
    }
}
