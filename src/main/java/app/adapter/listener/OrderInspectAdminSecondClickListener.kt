/*
 * Passes a click on an admin inspection row straight to the adapter's actionListener, with the
 * clicked view, the stored position and the stored order data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectAdminSecondClickListener(
    private val data: OrderInfoInspectData,
    private val adapter: OrderInspectAdminAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // The callback receives the clicked view v, so a receiver can tell which child view was
        // tapped; a null actionListener makes this a no-op.
        adapter.actionListener?.invoke(v, position, data)
    }
}
