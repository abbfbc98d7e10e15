/*
 * Forwards a tap on a gateway sub-device row to the adapter's action listener with the row's item
 * view, a fixed 0, the stored position, the data and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectGatewaySubDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class SubDeviceItemClick(
    val data: ProjectSubDeviceData,
    val adapter: ProjectGatewaySubDeviceAdapter,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.actionListener?.invoke(holder.itemView, 0, position, data, holder.consumer)
    }
}
