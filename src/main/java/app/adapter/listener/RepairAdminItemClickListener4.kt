/*
 * Relays a click on a repair order row to the adapter's clickListener, supplying the view, the
 * position captured at construction and the row's repair data, when a listener exists.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairAdminItemClickListener4(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is not refreshed from the holder when the click happens.
        adapter.clickListener?.invoke(v, position, repairData)
    }
}
