/*
 * Forwards a click on a sub-device row to the adapter's actionListener, passing the view, the
 * position given at construction and the device data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderSubDeviceAdapter
import com.pelralia.siter.manager.model.vo.ProjectSubDeviceData

class OrderSubDeviceClickListenerB(
    val data: ProjectSubDeviceData, val adapter: OrderSubDeviceAdapter,
    val holder: RecyclerView.ViewHolder, val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens while actionListener is null.
        adapter.actionListener?.invoke(v, position, data)
    }
}
