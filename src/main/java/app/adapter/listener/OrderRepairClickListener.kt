/*
 * Sends a tap on a repair-order row to the adapter's onItemClickListener with the view, the
 * position stored at construction and the repair data; skipped when unset.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

class OrderRepairClickListener(
    val data: OrderInfoRepairData,
    val adapter: OrderRepairServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position:Int
) :View.OnClickListener {
    override fun onClick(v: View) {
     adapter.onItemClickListener?.invoke(v,position,data)
    }
}
