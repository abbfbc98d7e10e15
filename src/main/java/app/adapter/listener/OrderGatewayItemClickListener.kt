/*
 * Relays a gateway item click to the adapter's itemClickListener with the captured position and
 * data, and is ignored when the adapter has no callback.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewayItemClickListener(val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.invoke(v!!, position, data)
    }
}
