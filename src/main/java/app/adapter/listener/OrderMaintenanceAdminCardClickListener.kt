/*
 * Forwards a maintenance card click to the adapter's childClickListener with the position and data
 * stored when bound, and skips the call if no listener exists.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminCardClickListener( val data: OrderInfoMaintenanceData,val adapter: OrderMaintenanceAdminAdapter, val holder: RecyclerView.ViewHolder,val position:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.childClickListener?.invoke(v!!,position,data)
    }
}
