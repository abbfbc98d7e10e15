/*
 * Click handler that opens the country-choice screen from the add-gateway activity and waits for
 * its result.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

public final class InstallAddGatewayChooseCountryListener implements View.OnClickListener {

    public final InstallAddGatewayActivity activity;

    public InstallAddGatewayChooseCountryListener(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Request code 0 identifies this launch when the result returns to the activity's
        // onActivityResult.
        this.activity.startActivityForResult(new Intent(this.activity, ChooseCountryActivity.class), 0);
    }

}
