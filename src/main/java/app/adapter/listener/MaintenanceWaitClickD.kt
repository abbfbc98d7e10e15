/*
 * Sends a tap on a maintenance row to the wait-complete adapter's item listener with the tapped
 * view, the position given at construction and the row data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class MaintenanceWaitClickD(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceWaitCompleteServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens while no item listener is set.
        adapter.itemClickListener?.invoke(view, position, data)
    }
}
