/*
 * Forwards a click to the adapter's optional itemClickListener with the clicked view, the position
 * captured at construction and the row's maintenance data. Nothing happens if no listener is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceClickA(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The listener is read at click time, so a listener assigned after binding still receives the
     * click.
     */
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
