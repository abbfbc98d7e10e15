/*
 * Opens a map-choice dialog for navigating to the location of a repair order.
 */
package app.workorder.listeners;

import android.view.View;

import app.dialog.listener.MapChooseDialog;
import com.pelralia.siter.manager.model.vo.OrderDetailRepairData;

public final class RepairLocationMapClickListener implements View.OnClickListener {

    public final RepairOrderDetailObserver owner;

    public final OrderDetailRepairData data;

    public RepairLocationMapClickListener(RepairOrderDetailObserver owner, OrderDetailRepairData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Coordinates and address come from the repair data captured at construction; the owner's
        // activity hosts the dialog.
        new MapChooseDialog(owner.activity, data.getLatitude(), data.getLongitude(), data.getAddress()).show();
    }
}
