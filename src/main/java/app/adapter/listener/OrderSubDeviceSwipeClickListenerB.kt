/*
 * Forwards a click on a swipe sub-device row to the adapter's itemClickListener, together with the
 * consumer from its DeviceSwipeViewHolder.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderSubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class OrderSubDeviceSwipeClickListenerB(
    val data: ProjectSubDeviceData, val adapter: OrderSubDeviceAdapter,
    val holder: RecyclerView.ViewHolder, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws if the holder is some other type, and nothing happens while
        // itemClickListener is null.
        adapter.itemClickListener?.invoke(v, 0, position, data, (holder as OrderSubDeviceAdapter.DeviceSwipeViewHolder).consumer)
    }
}
