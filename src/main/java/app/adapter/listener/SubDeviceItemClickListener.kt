/*
 * Forwards a click on a sub-device row to the adapter's onItemClick with the clicked view, the
 * position captured at construction and the row's data item; a null callback means nothing
 * happens.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectSubDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class SubDeviceItemClickListener(
    private val item: ProjectSubDeviceData,
    private val adapter: ProjectSubDeviceAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(v, position, item)
    }
}
