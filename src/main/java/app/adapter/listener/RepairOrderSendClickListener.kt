/*
 * Turns a click on a repair order's send control into a call to the adapter's actionListener,
 * which receives the row's itemView rather than the clicked view, the fixed value 0, the position,
 * the item and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class RepairOrderSendClickListener(
    private val item: OrderInfoRepairData,
    private val adapter: OrderRepairAdminAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.actionListener?.invoke(
            holder.itemView,
            0,
            position,
            item,
            (holder as OrderRepairAdminAdapter.SendViewHolder).consumer
        )
    }
}
