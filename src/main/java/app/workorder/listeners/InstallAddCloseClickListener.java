/*
 * Click handler that closes InstallAddGatewayActivity by calling finish on the activity given at
 * construction, whatever view was clicked.
 */
package app.workorder.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

// 关闭
public final class InstallAddCloseClickListener implements View.OnClickListener {

    public final InstallAddGatewayActivity activity;

    public InstallAddCloseClickListener(final InstallAddGatewayActivity installAddGatewayActivity) {
        this.activity = installAddGatewayActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
