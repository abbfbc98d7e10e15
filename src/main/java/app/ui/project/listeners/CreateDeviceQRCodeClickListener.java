/*
 * Calls refreshDevice on the QR code activity on every click, whichever view was clicked. The
 * listener keeps no state besides that activity.
 */
package app.ui.project.listeners;

import android.view.View;

import com.pelralia.siter.manager.ui.activitys.project.CreateDeviceQRCodeActivity;

public final class CreateDeviceQRCodeClickListener implements View.OnClickListener {
    public final CreateDeviceQRCodeActivity activity;

    public CreateDeviceQRCodeClickListener(CreateDeviceQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.refreshDevice();
    }
}
