/*
 * Forwards a click on a row of the adapter for maintenance services awaiting completion to its
 * itemClickListener, passing the clicked view, the stored position and the row's maintenance data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceWaitCompleteClickListener(
    private val data: OrderInfoMaintenanceData,
    private val adapter: OrderMaintenanceWaitCompleteServiceAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // The click is skipped while itemClickListener is null; the position and data are the
        // values captured at construction.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
