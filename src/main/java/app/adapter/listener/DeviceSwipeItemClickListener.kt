/*
 * Reports a click on a swipeable device row to the adapter's item callback, passing a fixed 0, the
 * position, the device and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.DeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.BasicDevice

class DeviceSwipeItemClickListener<T : BasicDevice>(
    val enabled: Boolean,
    val device: T,
    val state: SelectedItem<T>,
    val adapter: DeviceAdapter<T>,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The holder's root view is passed here, not the view that was clicked.
        adapter.getItemClickListener()?.invoke(holder.itemView, 0, position, device, holder.consumer)
    }
}
