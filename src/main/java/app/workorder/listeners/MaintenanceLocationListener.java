/*
 * Opens a MapChooseDialog on the maintenance-order detail screen, showing the order's latitude,
 * longitude and address.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData;

/** Öffnet den Karten-Auswahl-Dialog mit den Wartungsbestellungs-Koordinaten. */
public final class MaintenanceLocationListener implements View.OnClickListener {
    /**
     * host provides the activity that owns the dialog; detailData is the maintenance order whose
     * location is shown.
     */
    public final MaintenanceOrderDetailObserver host;
    public final OrderDetailMaintenanceData detailData;

    public MaintenanceLocationListener(MaintenanceOrderDetailObserver host, OrderDetailMaintenanceData detailData) {
        this.host = host;
        this.detailData = detailData;
    }

    @Override
    public final void onClick(View view) {
        // Coordinates and address are read from detailData each time the button is clicked, and
        // every click creates and shows a new dialog.
        new MapChooseDialog(
            host.activity,
            detailData.getLatitude(),
            detailData.getLongitude(),
            detailData.getAddress()
        ).show();
    }
}
