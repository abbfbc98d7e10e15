/*
 * Hands a click on a repair order row to the adapter's clickListener, if set, passing the clicked
 * view, the captured row position and that row's repair data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairAdminItemClickListener2(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position here is fixed at construction rather than read from the holder at click
        // time.
        adapter.clickListener?.invoke(v, position, repairData)
    }
}
