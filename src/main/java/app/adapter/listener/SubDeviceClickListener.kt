/*
 * Turns a click on a sub-device row into a call to the adapter's onSwipeAction, the same callback
 * a swipe would use. It passes the row's itemView rather than the clicked view, the fixed value 0,
 * the stored position, the item and the holder's consumer.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectSubDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class SubDeviceClickListener(
    private val item: ProjectSubDeviceData,
    private val adapter: ProjectSubDeviceAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.onSwipeAction?.invoke(
            holder.itemView,
            0,
            position,
            item,
            holder.consumer
        )
    }
}
