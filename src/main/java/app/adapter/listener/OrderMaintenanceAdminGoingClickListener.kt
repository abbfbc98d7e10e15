/*
 * Reports a click on an in-progress maintenance row through the adapter's itemClickListener,
 * sending the whole row view, a fixed 0, the position, data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminGoingClickListener( val data: OrderInfoMaintenanceData, val adapter: OrderMaintenanceAdminAdapter, val holder: RecyclerView.ViewHolder,val position:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // holder.itemView is passed instead of v, so the callback gets the row view whichever
        // child was clicked; the holder must be a GoingViewHolder.
        adapter.itemClickListener?.invoke(holder.itemView!!, 0,position,data,(holder as OrderMaintenanceAdminAdapter.GoingViewHolder).consumer)
    }
}
