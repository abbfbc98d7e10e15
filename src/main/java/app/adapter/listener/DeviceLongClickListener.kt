/*
 * Toggles the adapter between normal and selection mode on a long press. Either way all selections
 * are cleared first; leaving selection mode reports an empty list, entering it reports the
 * adapter's selected devices, and then the new mode is logged, announced and stored.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.DeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.BasicDevice
import app.common.util.TraceLog

class DeviceLongClickListener<T : BasicDevice>(
    val checked: Boolean,
    val device: T,
    val expandState: SelectedItem<T>,
    val adapter: DeviceAdapter<T>,
    val holder: SwipeViewHolder,
    val position: Int,

    ) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {


        // A long click switches between normal and selection mode
        val m= when (adapter.mode) {
            DeviceAdapter.SelectMode.Selecting -> {
                adapter.selectAll(false)
                adapter.getSelectionChangeListener()?.invoke(arrayListOf())
                DeviceAdapter.SelectMode.Normal
            }
            DeviceAdapter.SelectMode.Normal -> {
                adapter.selectAll(false)
                adapter.getSelectionChangeListener()?.invoke(adapter.getSelectedDevices())
                DeviceAdapter.SelectMode.Selecting
            }
        }
        TraceLog.logCoroutine("long click")
        // This callback runs before adapter.mode is assigned, so while it runs the adapter still
        // reports the old mode.
        adapter.getModeChangeListener()?.invoke(m)
        adapter.mode=m
        return true
    }


}
