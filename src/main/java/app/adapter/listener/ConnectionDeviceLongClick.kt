/*
 * Handles a long press on a connection-device row by switching the adapter between its two modes,
 * clearing every selection and then telling the selection and mode listeners.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectConnectionDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData
import app.common.util.TraceLog

class ConnectionDeviceLongClick(
    val enabled: Boolean,
    val data: ProjectConnectionDeviceData,
    val state: SelectedItem<ProjectConnectionDeviceData>,
    val adapter: ProjectConnectionDeviceAdapter,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // Toggles between edit mode and normal mode
        val selected = when(adapter.mode) {
            // Leaving edit mode reports a new empty list rather than reading the adapter's
            // selection.
            ProjectConnectionDeviceAdapter.SelectMode.EditMode -> {
                adapter.selectAll(false)
                adapter.selectionChangedListener?.invoke(arrayListOf<ProjectConnectionDeviceData>())
                ProjectConnectionDeviceAdapter.SelectMode.NormalMode
            }
            // Entering edit mode clears selections before getSelectedItems is read for the report.
            ProjectConnectionDeviceAdapter.SelectMode.NormalMode -> {
                adapter.selectAll(false)
                adapter.selectionChangedListener?.invoke(adapter.getSelectedItems())
                ProjectConnectionDeviceAdapter.SelectMode.EditMode
            }
        }
        TraceLog.logCoroutine("long click")
        // The mode listener runs before adapter.mode is assigned, so during that call adapter.mode
        // still holds the old mode.
        adapter.modeChangeListener?.invoke(selected)
        adapter.mode = selected
        // Returning true marks the long press as consumed.
        return true
    }
}
