/*
 * On click, opens the country picker from the gateway edit screen; the picker's answer comes back
 * through that activity's onActivityResult.
 */
package app.workorder.listeners;

import android.content.Intent;
import android.view.View;

import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity;
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity;

/** Startet die Länderauswahl über die Gateway-Bearbeiten-Activity. */
public final class GatewayChooseCountryListener implements View.OnClickListener {
    public final EditGatewayActivity activity;

    public GatewayChooseCountryListener(EditGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Request code 0 is the code the edit activity receives with the picker's result, so both
        // sides must use the same value.
        activity.startActivityForResult(
            new Intent(activity, ChooseCountryActivity.class),
            0
        );
    }
}
