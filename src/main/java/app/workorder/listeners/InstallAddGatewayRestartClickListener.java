/*
 * Click handler that starts a fresh add-gateway activity carrying the current one's id, projectId
 * and projectName extras, then finishes the current one.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

// Reopens the add-gateway screen for the same order and project.
public final class InstallAddGatewayRestartClickListener implements View.OnClickListener {

    public final InstallAddGatewayContinueObserver owner;

    public InstallAddGatewayRestartClickListener(InstallAddGatewayContinueObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner.activity, InstallAddGatewayActivity.class);
        // A missing extra is copied as null, not skipped.
        intent.putExtra("id", this.owner.activity.getIntent().getStringExtra("id"));
        intent.putExtra("projectId", this.owner.activity.getIntent().getStringExtra("projectId"));
        intent.putExtra("projectName", this.owner.activity.getIntent().getStringExtra("projectName"));
        this.owner.activity.startActivity(intent);
        // Finishing after startActivity leaves one add-gateway screen on the back stack instead of
        // two.
        this.owner.activity.finish();
    }

}
