/*
 * Passes a maintenance click to the adapter's childClickListener along with this listener's
 * captured position and data, and does nothing when none is registered.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderMaintenanceAdminAdapter
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData

class OrderMaintenanceAdminClickListener( val data: OrderInfoMaintenanceData,val adapter: OrderMaintenanceAdminAdapter, val holder: RecyclerView.ViewHolder,val position:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.childClickListener?.invoke(v!!,position,data)
    }
}
