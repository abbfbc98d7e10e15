/*
 * Hands a gateway click to the adapter's itemClickListener with this listener's stored position
 * and data; a missing callback makes the click a no-op.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderGatewayAdapter
import com.pelralia.siter.manager.model.vo.OrderGatewayListData

class OrderGatewayClickListener(val data: OrderGatewayListData, val adapter: OrderGatewayAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener?.invoke(v!!, position, data)
    }
}
