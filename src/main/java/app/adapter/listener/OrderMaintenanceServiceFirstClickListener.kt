/*
 * Forwards a click on a maintenance service row to the adapter's itemClickListener, with the
 * clicked view, the position fixed at construction and the row's maintenance data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceFirstClickListener(
    private val data: OrderInfoMaintenanceData,
    private val adapter: OrderMaintenanceServiceAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // The safe call does nothing while itemClickListener is unset; the data is the instance
        // captured when the listener was built.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
