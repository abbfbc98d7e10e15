/*
 * Forwards each ProjectGatewayInfoData emission unchanged to GatewayInfoFragment.bindGatewayInfo;
 * there is no null check here, so a null value reaches bindGatewayInfo too.
 */
package app.project.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.model.vo.ProjectGatewayInfoData;
import com.pelralia.siter.manager.ui.fragments.project.GatewayInfoFragment;

public final class GatewayInfoObserver implements Observer<ProjectGatewayInfoData> {
    public final GatewayInfoFragment fragment;

    public GatewayInfoObserver(GatewayInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(ProjectGatewayInfoData projectGatewayInfoData) {
        fragment.bindGatewayInfo(projectGatewayInfoData);
    }
}
