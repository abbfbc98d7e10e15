/*
 * Forwards a click on a gateway sub-device row to the adapter's itemClickListener with the clicked
 * view, the position captured when this listener was built, and that row's data item; a null
 * callback means nothing happens.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectGatewaySubDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class GatewaySubDeviceClickListener(
    private val item: ProjectSubDeviceData,
    private val adapter: ProjectGatewaySubDeviceAdapter,
    private val holder: SwipeViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.itemClickListener?.invoke(v, position, item)
    }
}
