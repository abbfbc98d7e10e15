/*
 * Click handler that opens a map-choice dialog for one inspection record, using the activity of
 * the observer passed in.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;

import com.pelralia.siter.manager.model.vo.OrderDetailInspectData;

public final class InspectOrderDetailMapClickListener implements View.OnClickListener {

    public final InspectOrderDetailObserver holder;

    public final OrderDetailInspectData data;

    public InspectOrderDetailMapClickListener(InspectOrderDetailObserver holder, OrderDetailInspectData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        // Latitude, longitude and address are read at click time from the data object captured at
        // construction.
        MapChooseDialog dialog = new MapChooseDialog(this.holder.activity, this.data.getLatitude(), this.data.getLongitude(), this.data.getAddress());
        dialog.show();
    }

}
