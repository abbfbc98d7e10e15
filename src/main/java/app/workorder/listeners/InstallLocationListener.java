/*
 * Opens a MapChooseDialog on the install-order detail screen, seeded with the order's latitude,
 * longitude and address.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData;

/** Öffnet den Karten-Auswahl-Dialog mit den Montagebestellungs-Koordinaten. */
public final class InstallLocationListener implements View.OnClickListener {
    /**
     * host only supplies the activity that owns the dialog; detailData is the order whose location
     * is shown.
     */
    public final InstallOrderDetailObserver2 host;
    public final OrderDetailInstallData detailData;

    public InstallLocationListener(InstallOrderDetailObserver2 host, OrderDetailInstallData detailData) {
        this.host = host;
        this.detailData = detailData;
    }

    @Override
    public final void onClick(View view) {
        // The three values are read from detailData on each click, and each click builds and shows
        // a new dialog.
        new MapChooseDialog(
            host.activity,
            detailData.getLatitude(),
            detailData.getLongitude(),
            detailData.getAddress()
        ).show();
    }
}
