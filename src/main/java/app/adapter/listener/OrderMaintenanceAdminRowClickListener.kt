/*
 * Forwards a maintenance row click to the adapter's childClickListener with the stored position
 * and data, and does nothing when no listener is set.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminRowClickListener( val data: OrderInfoMaintenanceData,val adapter: OrderMaintenanceAdminAdapter, val holder: RecyclerView.ViewHolder,val position:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.childClickListener?.invoke(v!!,position,data)
    }
}
