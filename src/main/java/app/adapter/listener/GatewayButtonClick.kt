/*
 * Passes a tap on a gateway row's button to the adapter's item listener with only the tapped view
 * and the stored position; the row data is not passed.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectGatewayAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectGatewayData

class GatewayButtonClick(
    val data: ProjectGatewayData,
    val adapter: ProjectGatewayAdapter,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(view, position)
    }
}
