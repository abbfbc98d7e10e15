/*
 * Routes a click on an installation order row to the adapter's nullable itemClickListener with the
 * view, position and install data; a null listener means nothing happens.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderInstallAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData

class InstallAdminItemClickListener3(
    val installData: OrderInfoInstallData,
    val adapter: OrderInstallAdminAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position comes from construction, so it reflects the row as it was when the listener
        // was made.
        adapter.itemClickListener?.invoke(v, position, installData)
    }
}
