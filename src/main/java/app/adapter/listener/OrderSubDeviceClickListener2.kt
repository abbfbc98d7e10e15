/*
 * Sends a click to the adapter's actionListener with the sub-device data and position captured at
 * construction, and skips it when actionListener is null.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderSubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class OrderSubDeviceClickListener2(val data: ProjectSubDeviceData, val adapter: OrderSubDeviceAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.actionListener?.invoke(v!!, position, data)
    }
}
