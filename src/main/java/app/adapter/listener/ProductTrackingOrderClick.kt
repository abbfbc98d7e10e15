/*
 * Forwards a click to the adapter's optional itemClickListener with the clicked view, the position
 * captured at construction and the row's order detail data. Nothing happens when no listener is
 * set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ProductTrackingOrderAdapter
import com.pelralia.siter.manager.model.vo.ProductTrackingOrderDetailData

class ProductTrackingOrderClick(
    val data: ProductTrackingOrderDetailData,
    val adapter: ProductTrackingOrderAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    /**
     * The listener is read on each click, so one assigned after binding still fires.
     */
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
