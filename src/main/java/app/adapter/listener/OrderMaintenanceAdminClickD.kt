/*
 * Hands a click to the adapter's childClickListener with the clicked view, the captured position
 * and the row data. The safe call turns the click into a no-op without a listener.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminClickD(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The listener is read on every click rather than stored, so swapping it on the adapter takes
     * effect immediately.
     */
    override fun onClick(view: View) {
        adapter.childClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
