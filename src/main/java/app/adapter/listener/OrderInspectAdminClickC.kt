/*
 * Relays a click on a row view to the adapter's nullable actionListener as view, position and
 * data. The click is dropped silently when no listener is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectAdminClickC(
    val data: OrderInfoInspectData,
    val adapter: OrderInspectAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The adapter's listener is read on each click rather than cached, so replacing it takes
     * effect immediately.
     */
    override fun onClick(view: View) {
        adapter.actionListener?.invoke(
            view,
            position,
            data
        )
    }
}
