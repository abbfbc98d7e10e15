/*
 * Delivers a click on an installation order row to the adapter's optional itemClickListener with
 * the view, row position and install data; without a listener the call is skipped.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class InstallAdminItemClickListener5(
    val installData: OrderInfoInstallData,
    val adapter: OrderInstallAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position was fixed when this listener was constructed, not looked up at click time.
        adapter.itemClickListener?.invoke(v, position, installData)
    }
}
