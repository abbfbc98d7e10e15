/*
 * Sends a tap on an inspection-site row to the sites adapter's item listener with the tapped view,
 * the stored position and the site data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInspectSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderInspectSiteData

class InspectSitesClick(
    val data: OrderInspectSiteData,
    val adapter: OrderInspectSitesAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(view, position, data)
    }
}
