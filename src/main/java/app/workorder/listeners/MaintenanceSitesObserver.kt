/*
 * Rebuilds the maintenance sites list each time order details arrive. A new
 * OrderMaintenanceSitesAdapter over v.sites is created and set on recyclerView1, replacing the
 * previous adapter. Tapping a site opens a map chooser for that site.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.MapChooseDialog
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderMaintenanceSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderViewModel

class MaintenanceSitesObserver<T: Any>(val viewModel: MaintenanceOrderViewModel, val activity: MaintenanceOrderActivity): Observer<OrderDetailMaintenanceData> {

    override fun onChanged(v: OrderDetailMaintenanceData) {
        val requestAdapter = OrderMaintenanceSitesAdapter(this.activity, v.sites, true)
        // The click handler passes the tapped site's latitude, longitude and name to
        // MapChooseDialog.
        requestAdapter.itemClickListener = { _, _, item ->
            MapChooseDialog(
                this@MaintenanceSitesObserver.activity,
                item.latitude,
                item.longitude,
                item.name
            ).show()
        }
        // The layout manager is replaced along with the adapter on every update.
        this.activity.findViewById<RecyclerView>(ViewIds.recyclerView1).layoutManager =
            LinearLayoutManager(this.activity)
        this.activity.findViewById<RecyclerView>(ViewIds.recyclerView1).adapter = requestAdapter
    }

}
