/*
 * On click, passes the clicked view, the stored position and the maintenance data to the adapter's
 * itemClickListener. The safe call makes the click a no-op while it is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceClickB(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The view given to the callback is the clicked one, not necessarily the holder's itemView.
     */
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
