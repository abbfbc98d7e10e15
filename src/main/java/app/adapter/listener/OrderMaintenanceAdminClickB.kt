/*
 * On click, calls the adapter's childClickListener, if one is set, with the clicked view, the
 * position fixed at construction and the maintenance data for that row.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminClickB(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The clicked view is passed through unchanged, so the callback can tell which child was
     * tapped.
     */
    override fun onClick(view: View) {
        adapter.childClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
