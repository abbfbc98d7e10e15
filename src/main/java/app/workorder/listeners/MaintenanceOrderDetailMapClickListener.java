/*
 * Click handler that opens a map-choice dialog for one maintenance record, using the activity of
 * the observer passed in.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;

import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData;

public final class MaintenanceOrderDetailMapClickListener implements View.OnClickListener {

    public final MaintenanceDetailObserver page;

    public final OrderDetailMaintenanceData data;

    public MaintenanceOrderDetailMapClickListener(MaintenanceDetailObserver page, OrderDetailMaintenanceData data) {
        this.page = page;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        // Latitude, longitude and address are read at click time from the data object captured at
        // construction.
        MapChooseDialog dialog = new MapChooseDialog(this.page.activity, this.data.getLatitude(), this.data.getLongitude(), this.data.getAddress());
        dialog.show();
    }

}
