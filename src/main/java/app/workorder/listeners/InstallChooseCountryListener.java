/*
 * On click, launches the country picker from the add-device screen; its result comes back through
 * that activity's onActivityResult.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity;

/** Startet die Länderauswahl über die Geräte-Hinzufügen-Activity. */
public final class InstallChooseCountryListener implements View.OnClickListener {
    public final InstallAddDeviceActivity activity;

    public InstallChooseCountryListener(InstallAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 0 is what the add-device activity receives with the chosen country, so its
        // result handling must check the same code.
        activity.startActivityForResult(
            new Intent(activity, ChooseCountryActivity.class),
            0
        );
    }
}
