/*
 * Relays a click to the adapter's nullable childClickListener as the clicked view, the stored row
 * position and the row's maintenance data. The click is ignored when no listener is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminClickC(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The position is not refreshed from the holder at click time. The value given at construction
     * is what the callback receives.
     */
    override fun onClick(view: View) {
        adapter.childClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
