/*
 * Forwards a click on a swipe device row to the adapter's itemActionListener, together with the
 * consumer held by that row's DeviceSwipeViewHolder.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderConnectionDeviceAdapter
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData

class OrderConnectionDeviceSwipeClickListener(
    val data: OrderConnectionDeviceListData,
    val adapter: OrderConnectionDeviceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws if the holder is not a DeviceSwipeViewHolder, and nothing happens while
        // itemActionListener is null.
        adapter.itemActionListener?.invoke(
            v, 0, position, data, (holder as OrderConnectionDeviceAdapter.DeviceSwipeViewHolder).consumer
        )
    }
}
