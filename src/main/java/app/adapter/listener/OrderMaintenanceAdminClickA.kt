/*
 * Passes a click on a row view to the adapter's optional childClickListener with the view, the
 * captured position and the row's data. Nothing happens while that listener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminClickA(
    val data: OrderInfoMaintenanceData,
    val adapter: OrderMaintenanceAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The listener is looked up when the click occurs, so one set after binding still fires.
     */
    override fun onClick(view: View) {
        adapter.childClickListener?.invoke(
            view,
            position,
            data
        )

    }
}
