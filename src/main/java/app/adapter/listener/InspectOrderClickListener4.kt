/*
 * Forwards the clicked view, the stored position and the row's inspection order item to the
 * adapter's itemClickListener; because the position is fixed at construction, it is not re-read
 * when the click happens.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class InspectOrderClickListener4(
    private val item: OrderInfoInspectData,
    private val adapter: OrderInspectWaitCompleteServiceAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.itemClickListener?.invoke(v, position, item)
    }
}
