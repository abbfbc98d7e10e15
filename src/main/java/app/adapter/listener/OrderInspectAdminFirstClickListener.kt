/*
 * Forwards a click on one admin inspection row to the adapter's shared actionListener, passing the
 * clicked view, the position fixed when the listener was built, and that row's data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectAdminFirstClickListener(
    private val data: OrderInfoInspectData,
    private val adapter: OrderInspectAdminAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        // The safe call makes the click a no-op until the adapter has an actionListener assigned.
        adapter.actionListener?.invoke(v, position, data)
    }
}
