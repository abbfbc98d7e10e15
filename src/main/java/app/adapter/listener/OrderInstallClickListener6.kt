/*
 * Routes a tap on an install-order row to the adapter's onItemClickListener with the view, the
 * position held since construction and the row data; ignored without a callback.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class OrderInstallClickListener6(
    val data: OrderInfoInstallData,
    val adapter: OrderInstallServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position:Int
) :View.OnClickListener {
    override fun onClick(v: View) {
     adapter.onItemClickListener?.invoke(v,position,data)
    }
}
