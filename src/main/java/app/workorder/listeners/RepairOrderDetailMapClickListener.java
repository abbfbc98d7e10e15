/*
 * Click handler that opens a map-choice dialog for one repair record, using the activity of the
 * observer passed in.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;

import com.pelralia.siter.manager.model.vo.OrderDetailRepairData;

public final class RepairOrderDetailMapClickListener implements View.OnClickListener {

    public final RepairDetailObserver holder;

    public final OrderDetailRepairData data;

    @Override
    public final void onClick(View it) {
        // A new dialog is built and shown on each click from the stored data's coordinates and
        // address.
        new MapChooseDialog(this.holder.activity, this.data.getLatitude(), this.data.getLongitude(), this.data.getAddress()).show();
    }

    public RepairOrderDetailMapClickListener(RepairDetailObserver holder, OrderDetailRepairData data) {
        this.holder = holder;
        this.data = data;
    }

}
