package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.DeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.BasicDevice
import app.common.util.TraceLog

class DeviceLongClickListener(
    val checked: Boolean,
    val device: BasicDevice,
    val expandState: SelectedItem<BasicDevice>,
    val adapter: DeviceAdapter,
    val holder: SwipeViewHolder,
    val position: Int,

    ) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {


        // A long click switches between normal and selection mode
        val m= when (adapter.mode) {
            DeviceAdapter.SelectMode.Selecting -> {
                // Both branches clear every selection first, so each mode starts with nothing
                // selected.
                adapter.selectAll(false)
                adapter.selectionChangeListener?.invoke(arrayListOf())
                DeviceAdapter.SelectMode.Normal
            }
            DeviceAdapter.SelectMode.Normal -> {
                adapter.selectAll(false)
                adapter.selectionChangeListener?.invoke(adapter.selectedDevices)
                DeviceAdapter.SelectMode.Selecting
            }
        }
        TraceLog.log("long click")
        // This runs before adapter.mode is assigned, so the callback still sees the old mode.
        adapter.modeChangeListener?.invoke(m)
        adapter.mode=m
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }


}
