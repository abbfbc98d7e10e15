/*
 * Sends a tap on a repair row to the admin adapter's clickListener with the tapped view, the
 * stored position and the repair data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairAdminClick(
    val data: OrderInfoRepairData,
    val adapter: OrderRepairAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickListener?.invoke(view, position, data)
    }
}
