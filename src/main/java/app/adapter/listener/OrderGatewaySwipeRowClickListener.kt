/*
 * Gives a swipe-row click to the adapter's itemSwipeListener with a fixed 0, the captured position
 * and data, and the row holder's consumer.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewaySwipeRowClickListener( val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be a GatewaySwipeViewHolder, otherwise a ClassCastException follows
        // whenever a callback is registered.
        adapter.itemSwipeListener?.invoke(v!!, 0, position, data, (holder as OrderGatewayAdapter.GatewaySwipeViewHolder).consumer)
    }
}
