/*
 * Forwards a click on a repair service item to the adapter's onItemClickListener, passing the
 * clicked view and the position and item this listener was built with.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderRepairWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData

/**
 * 订单详情：维修服务项点击事件
 *
 */
class OrderRepairWaitActionClickListener(
    val item: OrderInfoRepairData,
    val adapter: OrderRepairWaitCompleteServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If onItemClickListener is null, the click does nothing.
        adapter.onItemClickListener?.invoke(v, position, item)
    }
}
