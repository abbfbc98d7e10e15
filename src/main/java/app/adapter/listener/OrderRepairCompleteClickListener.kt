/*
 * Forwards a click on a repair row to the adapter's onItemClickListener, passing the view, the
 * position given at construction and the repair data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class OrderRepairCompleteClickListener(
    val data: OrderInfoRepairData, val adapter: OrderRepairWaitCompleteServiceAdapter,
    val holder: RecyclerView.ViewHolder, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens while onItemClickListener is null.
        adapter.onItemClickListener?.invoke(v, position, data)
    }
}
