/*
 * Forwards a click to the adapter's clickListener with the row's itemView rather than the clicked
 * view, a fixed 0, the captured position, the data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectGoingClick(
    val data: OrderInfoInspectData,
    val adapter: OrderInspectAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // The holder must be a GoingViewHolder. The cast sits inside the safe call's arguments, so
        // it runs and can throw only when a clickListener is set.
        adapter.clickListener.let { action ->
            action?.invoke(
                holder.itemView,
                0,
                position,
                data,
                (holder as OrderInspectAdminAdapter.GoingViewHolder).consumer
            )
        }
    }
}
