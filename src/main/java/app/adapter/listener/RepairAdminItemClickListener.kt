/*
 * Forwards a click on a repair order row to the adapter's optional clickListener with the view,
 * row position and repair data; nothing happens when the listener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairAdminItemClickListener(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position was captured at construction, so it reflects the row when this listener was
        // built.
        adapter.clickListener?.invoke(v, position, repairData)
    }
}
