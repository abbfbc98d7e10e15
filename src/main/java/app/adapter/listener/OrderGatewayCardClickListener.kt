/*
 * Sends a click on a gateway card to the adapter's itemClickListener with the position and data
 * captured at construction, and does nothing when no callback is registered.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewayCardClickListener( val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.invoke(v!!, position, data)
    }
}
