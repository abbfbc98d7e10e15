/*
 * Click handler for the dialog's no-add button, which finishes the activity held by the owning
 * observer.
 */
package app.workorder.listeners;

import android.view.View;

public final class InstallAddGatewayDismissListener implements View.OnClickListener {

    /**
     * Only its activity field is used.
     */
    public final InstallAddGatewayContinueObserver owner;

    public InstallAddGatewayDismissListener(InstallAddGatewayContinueObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.activity.finish();
    }

}
