/*
 * Delivers a click on a repair service row, with its view, position and repair data, to the
 * adapter's nullable onItemClickListener; without a listener the call is skipped.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairServiceItemClickListener3(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position comes from the constructor value, so it is not refreshed when the click
        // happens.
        adapter.onItemClickListener?.invoke(v, position, repairData)
    }
}
