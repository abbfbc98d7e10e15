/*
 * Handles a tap on a connection-device row according to the adapter's mode: in edit mode it
 * toggles the row's selection, and in normal mode it passes the tap to the item listener.
 */
package app.adapter.listener

import android.view.View
import com.pelralia.siter.manager.adapter.ProjectConnectionDeviceAdapter
import com.pelralia.siter.manager.adapter.SwipeViewHolder
import com.pelralia.siter.manager.model.vo.ProjectConnectionDeviceData

class ConnectionDeviceSelectClick(
    val enabled: Boolean,
    val data: ProjectConnectionDeviceData,
    val state: SelectedItem<ProjectConnectionDeviceData>,
    val adapter: ProjectConnectionDeviceAdapter,
    val holder: SwipeViewHolder,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(adapter.mode) {
            ProjectConnectionDeviceAdapter.SelectMode.EditMode -> {
                // The flag is flipped before the selection is reported, and every row is redrawn
                // afterwards with notifyDataSetChanged.
                state.selected = !state.selected
                adapter.selectionChangedListener?.invoke(adapter.getSelectedItems())
                adapter.notifyDataSetChanged()
            }
            ProjectConnectionDeviceAdapter.SelectMode.NormalMode -> {
                adapter.itemClickListener?.invoke(view, position, data)
            }
        }
    }
}
