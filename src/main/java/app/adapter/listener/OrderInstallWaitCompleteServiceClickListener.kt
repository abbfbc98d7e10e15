/*
 * Sends a click to the adapter's onItemClickListener with the install data and position captured
 * at construction; when the adapter has no listener, the click is ignored.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class OrderInstallWaitCompleteServiceClickListener( val data: OrderInfoInstallData, val adapter: OrderInstallWaitCompleteServiceAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClickListener?.invoke(v!!, position, data)
    }
}
