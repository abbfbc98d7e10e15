/*
 * Routes a click to the adapter's itemClickListener with a fixed 0, the stored position and data,
 * and the consumer of the new-device swipe holder.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderSubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class OrderSubDeviceNewDeviceSwipeClickListener( val data: ProjectSubDeviceData, val adapter: OrderSubDeviceAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be a NewDeviceSwipeViewHolder, or the cast throws once a callback is
        // present.
        adapter.itemClickListener?.invoke(v!!, 0, position, data, (holder as OrderSubDeviceAdapter.NewDeviceSwipeViewHolder).consumer)
    }
}
