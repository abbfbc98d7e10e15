/*
 * Forwards a click on an installation order row to the adapter's optional itemClickListener with
 * the view, row position and install data; without a listener the click is dropped.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class InstallAdminItemClickListener(
    val installData: OrderInfoInstallData,
    val adapter: OrderInstallAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is the one captured at construction, so it can differ from the row's
        // current place if the list changed since binding.
        adapter.itemClickListener?.invoke(v, position, installData)
    }
}
