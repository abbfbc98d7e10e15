/*
 * LiveData observer that, for each delivered string, builds a three-button notice dialog over the
 * add-gateway activity and gives each button its own listener. The two listeners built from this
 * observer read its activity field.
 */
package app.workorder.listeners;

import androidx.lifecycle.Observer;

import com.pelralia.siter.manager.R;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity;

import app.dialog.listener.IosDialog;

// Asks whether to add another gateway, add a sub-device or stop.
public final class InstallAddGatewayContinueObserver implements Observer<String> {

    public final InstallAddGatewayActivity activity;

    public InstallAddGatewayContinueObserver(InstallAddGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String it) {
        IosDialog dialog = new IosDialog(this.activity);
        dialog.buildView();
        dialog.setTitle(this.activity.getResources().getString(R.string.notice));
        dialog.setMessage(this.activity.getResources().getString(R.string.continue_to_add_gateway_notice));
        dialog.setCancelable(false);
        // Confirm reopens this screen with the same extras, and neutral just finishes the
        // activity.
        dialog.setConfirmButton(this.activity.getResources().getString(R.string.continue_to_add), new InstallAddGatewayRestartClickListener(this));
        // The delivered string is passed on to the sub-device listener; the other two buttons do
        // not use it.
        dialog.setCancelButton(this.activity.getResources().getString(R.string.continue_to_add_sub_device), new AddDeviceClickListener(this, it));
        dialog.setNeutralButton(this.activity.getResources().getString(R.string.no_add), new InstallAddGatewayDismissListener(this));
        dialog.show();
    }

}
