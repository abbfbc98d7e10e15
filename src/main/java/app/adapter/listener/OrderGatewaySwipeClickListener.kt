/*
 * Routes a click to the adapter's itemSwipeListener, passing a fixed 0, the stored position and
 * data, and the consumer held by the gateway swipe holder.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewaySwipeClickListener( val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast needs a GatewaySwipeViewHolder and runs only when itemSwipeListener is
        // non-null, because the safe call skips evaluating the arguments.
        adapter.itemSwipeListener?.invoke(v!!, 0, position, data, (holder as OrderGatewayAdapter.GatewaySwipeViewHolder).consumer)
    }
}
