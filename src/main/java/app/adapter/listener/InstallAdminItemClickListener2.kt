/*
 * Hands a click on an installation order row to the adapter's itemClickListener, if one is set,
 * along with the clicked view, the row position and its install data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class InstallAdminItemClickListener2(
    val installData: OrderInfoInstallData,
    val adapter: OrderInstallAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The row position passed here is fixed at construction, not read from the holder.
        adapter.itemClickListener?.invoke(v, position, installData)
    }
}
