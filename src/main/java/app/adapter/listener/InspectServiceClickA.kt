/*
 * Sends a tap on an inspection-service row to the adapter's item listener with the tapped view,
 * the stored position and the row data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class InspectServiceClickA(
    val data: OrderInfoInspectData,
    val adapter: OrderInspectServiceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens while no item listener is set.
        adapter.itemClickListener?.invoke(view, position, data)
    }
}
