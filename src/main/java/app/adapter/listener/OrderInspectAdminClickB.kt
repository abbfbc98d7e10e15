/*
 * On click, passes the clicked view, the stored position and the row's data to the adapter's
 * actionListener. The safe call makes the click a no-op while that listener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData

class OrderInspectAdminClickB(
    val data: OrderInfoInspectData,
    val adapter: OrderInspectAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The position is the value given at construction, not one looked up from the holder when the
     * click happens.
     */
    override fun onClick(view: View) {
        adapter.actionListener?.invoke(
            view,
            position,
            data
        )
    }

}
