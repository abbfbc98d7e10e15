/*
 * Routes a click on a repair order row to the adapter's nullable clickListener with the view,
 * stored position and repair data, doing nothing when no listener is registered.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairAdminItemClickListener3(
    val repairData: OrderInfoRepairData,
    val adapter: OrderRepairAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The stored position can be stale if the list changed after this listener was created.
        adapter.clickListener?.invoke(v, position, repairData)
    }

}
