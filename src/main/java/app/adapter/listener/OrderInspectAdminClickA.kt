/*
 * Forwards a click to the adapter's optional actionListener with the clicked view, the position
 * captured when the listener was built, and the row's data. Nothing happens if no listener is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectAdminClickA(
    val data: OrderInfoInspectData,
    val adapter: OrderInspectAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The actionListener is read at click time, so a listener assigned after binding still
     * receives the click.
     */
    override fun onClick(view: View) {
        adapter.actionListener?.invoke(
            view,
            position,
            data
        )
    }
}
