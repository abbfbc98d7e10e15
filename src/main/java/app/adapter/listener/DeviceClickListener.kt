/*
 * Handles a tap on a device row by the adapter's current mode: while selecting, it flips the row's
 * selected flag, reports the adapter's selected devices to the selection callback and redraws
 * every row; in normal mode it hands the view, position and device to the adapter's item
 * long-click callback.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.DeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.BasicDevice

class DeviceClickListener<T : BasicDevice>(
    val checked: Boolean,
    val device: T,
    val expandState: SelectedItem<T>,
    val adapter: DeviceAdapter<T>,
    val holder: SwipeViewHolder,
    val position:Int,

) : View.OnClickListener {
    override fun onClick(v: View) {

        when (adapter.mode) {
            // In selection mode a click toggles the item's selection
            DeviceAdapter.SelectMode.Selecting -> {
                expandState.selected = !expandState.selected
                adapter.getSelectionChangeListener()?.invoke(adapter.getSelectedDevices())
                adapter.notifyDataSetChanged()
            }
            DeviceAdapter.SelectMode.Normal -> {
                adapter.getItemLongClickListener()?.invoke(v,position,device)
            }
        }
    }


}
