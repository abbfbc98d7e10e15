/*
 * Forwards a click on a maintenance site row to the sites adapter's itemClickListener, passing the
 * clicked view, the position given at construction and that site's data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderMaintenanceSiteData

class OrderMaintenanceSitesClickListener(
    private val data: OrderMaintenanceSiteData,
    private val adapter: OrderMaintenanceSitesAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
): View.OnClickListener{
    override fun onClick(v: View) {
        // The safe call makes the click a no-op while itemClickListener is null.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
