/*
 * Hands a click to the adapter's clickListener with the clicked view, the stored position and the
 * repair order data, and skips the call when clickListener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairOrderClickListener5(
    private val item: OrderInfoRepairData,
    private val adapter: OrderRepairAdminAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.clickListener?.invoke(v, position, item)
    }
}
