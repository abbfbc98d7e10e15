/*
 * Passes a click on the view that owns this listener to the adapter's itemClickListener, along
 * with the row position and device data fixed when the listener was built.
 */
package app.adapter.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.siter.manager.adapter.OrderConnectionDeviceAdapter
import com.pelralia.siter.manager.model.vo.OrderConnectionDeviceListData

class OrderConnectionDeviceClickListener2(val data: OrderConnectionDeviceListData, val adapter: OrderConnectionDeviceAdapter, val holder: RecyclerView.ViewHolder, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // If no callback is set, the safe call skips it, and v is never dereferenced.
        adapter.itemClickListener?.invoke(v!!, position, data)
    }
}
