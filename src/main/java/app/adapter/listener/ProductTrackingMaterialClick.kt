/*
 * Records the clicked row as the adapter's selectedPosition, then passes the clicked view, that
 * position and the material data to the optional itemClickListener.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.ProductTrackingMaterialAdapter
import com.pelralia.siter.manager.model.vo.MaterialInfoData

class ProductTrackingMaterialClick(
    val data: MaterialInfoData,
    val adapter: ProductTrackingMaterialAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // The selection is set before the callback, so the listener already sees the new value. It
        // is set even when no listener is attached.
        adapter.selectedPosition = position
        adapter.itemClickListener?.invoke(
            view,
            position,
            data
        )
    }
}
