/*
 * Relays a click to the adapter's nullable itemClickListener as view, position and data. The click
 * is dropped silently when no listener is attached.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceClickC(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The position passed on is the one given at construction, not one looked up from the holder
     * when the click happens.
     */
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
