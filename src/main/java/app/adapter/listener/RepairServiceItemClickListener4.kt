/*
 * Relays a click on a repair service row to the adapter's onItemClickListener, supplying the view,
 * the stored row position and the repair data, if a listener has been set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairServiceItemClickListener4(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The stored position was fixed when this listener was made, not read from the holder.
        adapter.onItemClickListener?.invoke(v, position, repairData)
    }
}
