/*
 * Click handler that closes the install-add-device activity held by its
 * InstallDeviceConfirmObserver owner.
 */
package app.workorder.listeners;

import android.view.View;

public final class OwnerFinishClickListener implements View.OnClickListener {
    public final InstallDeviceConfirmObserver owner;

    public OwnerFinishClickListener(final InstallDeviceConfirmObserver installDeviceConfirmObserver) {
        this.owner = installDeviceConfirmObserver;
    }

    @Override
    public final void onClick(View view) {
        // The activity is fetched from the owner at click time, not stored here.
        owner.getInstallAddDeviceActivity().finish();
    }
}
