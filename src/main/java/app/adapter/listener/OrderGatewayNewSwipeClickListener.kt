/*
 * Routes a click to the adapter's itemSwipeListener with a fixed 0, the stored position and data,
 * and the consumer held by the new-gateway swipe holder.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewayNewSwipeClickListener( val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be a NewGatewaySwipeViewHolder, or the cast throws once a callback is
        // set; with no callback, the arguments are not evaluated.
        adapter.itemSwipeListener?.invoke(v!!, 0, position, data, (holder as OrderGatewayAdapter.NewGatewaySwipeViewHolder).consumer)
    }
}
