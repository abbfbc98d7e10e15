/*
 * Forwards a tap on a connection-device row to the adapter's menu listener, passing the row's item
 * view, a fixed 0, the stored position, the row data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectConnectionDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData

class ConnectionDeviceItemClick(
    val enabled: Boolean,
    val data: ProjectConnectionDeviceData,
    val state: SelectedItem<ProjectConnectionDeviceData>,
    val adapter: ProjectConnectionDeviceAdapter,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no menu listener set, the ?. call makes the tap do nothing.
        adapter.menuClickListener?.invoke(
            holder.itemView,
            0,
            position,
            data,
            holder.consumer
        )
    }
}
