/*
 * Hands a click to the adapter's itemClickListener together with the clicked view, the position
 * given at construction and the row's inspection order item; a null callback makes the click a
 * no-op.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectWaitCompleteServiceAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class InspectOrderClickListener3(
    private val item: OrderInfoInspectData,
    private val adapter: OrderInspectWaitCompleteServiceAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        adapter.itemClickListener?.invoke(v, position, item)
    }
}
