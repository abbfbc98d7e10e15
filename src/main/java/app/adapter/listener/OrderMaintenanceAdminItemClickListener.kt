/*
 * Relays a maintenance item click to the adapter's childClickListener with the captured position
 * and data, and is skipped if that listener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminItemClickListener( val data: OrderInfoMaintenanceData,val adapter: OrderMaintenanceAdminAdapter, val holder: RecyclerView.ViewHolder,val position:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.childClickListener?.invoke(v!!,position,data)
    }
}
