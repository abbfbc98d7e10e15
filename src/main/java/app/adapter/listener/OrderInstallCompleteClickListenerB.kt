/*
 * Forwards a click on an install row to the adapter's onItemClickListener, passing the view, the
 * position given at construction and the install data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class OrderInstallCompleteClickListenerB(
    val data: OrderInfoInstallData, val adapter: OrderInstallWaitCompleteServiceAdapter,
    val holder: RecyclerView.ViewHolder, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens while onItemClickListener is null.
        adapter.onItemClickListener?.invoke(v, position, data)
    }
}
