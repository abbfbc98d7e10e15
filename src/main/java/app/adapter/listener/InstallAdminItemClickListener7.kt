/*
 * Forwards a click on an installation order row, with its view, captured position and install
 * data, to the adapter's itemClickListener; a missing listener leaves the click unhandled.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class InstallAdminItemClickListener7(
    val installData: OrderInfoInstallData,
    val adapter: OrderInstallAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read from the constructor value, not from the holder.
        adapter.itemClickListener?.invoke(v, position, installData)
    }
}
