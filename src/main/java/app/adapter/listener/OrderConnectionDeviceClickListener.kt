/*
 * Forwards a click on a connection-device row to the adapter's itemClickListener, passing the
 * view, the position given at construction and the row data.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderConnectionDeviceAdapter
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData

class OrderConnectionDeviceClickListener(
    val data: OrderConnectionDeviceListData,
    val adapter: OrderConnectionDeviceAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens while itemClickListener is null.
        adapter.itemClickListener?.invoke(v, position, data)
    }
}
