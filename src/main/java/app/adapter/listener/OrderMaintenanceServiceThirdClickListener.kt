/*
 * Hands a click on a maintenance service row to the adapter's itemClickListener, along with the
 * clicked view, the stored position and the row's maintenance data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceServiceThirdClickListener(
    private val data: OrderInfoMaintenanceData,
    private val adapter: OrderMaintenanceServiceAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens until the adapter's itemClickListener is assigned, because the call is
        // made through a safe call.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
