/*
 * Forwards a click on a repair service row to the adapter's optional onItemClickListener with the
 * view, row position and repair data; a null listener means the click is ignored.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairServiceItemClickListener(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is the one captured at construction, not one read from the holder at click
        // time.
        adapter.onItemClickListener?.invoke(v, position, repairData)
    }
}
