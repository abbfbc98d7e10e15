/*
 * Each time inspection detail data arrives, builds a fresh sites adapter from a mutable copy of
 * its sites. It then installs that adapter, with a vertical linear layout, on the activity's list,
 * replacing any earlier adapter.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.listener.MapChooseDialog
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderInspectSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderViewModel

class InspectSitesObserver(
    private val viewModel: InspectOrderViewModel,
    private val activity: InspectOrderActivity,
) : Observer<OrderDetailInspectData> {
    override fun onChanged(data: OrderDetailInspectData) {
        OrderInspectSitesAdapter(activity, data.sites.toMutableList(), true).apply {
            // Clicking a site opens the map chooser for its location
            itemClickListener = { _, _, itemData ->
                MapChooseDialog(
                    activity,
                    itemData.latitude,
                    itemData.longitude,
                    itemData.name
                ).show()
            }
        }.run {
            activity.findViewById<RecyclerView>(ViewIds.recyclerView1).apply {
                // The layout manager is also recreated on every emission, not only the adapter.
                layoutManager = LinearLayoutManager(activity)
                // Inside apply, `this` is the RecyclerView, so the label is needed to reach the
                // adapter that run received.
                adapter = this@run
            }
        }

    }
}
