/*
 * Passes a click on a repair service row to the adapter's onItemClickListener, when present, with
 * the clicked view, the captured position and that row's repair data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairServiceItemClickListener2(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The captured position can differ from the row's current place if items moved since
        // binding.
        adapter.onItemClickListener?.invoke(v, position, repairData)
    }
}
