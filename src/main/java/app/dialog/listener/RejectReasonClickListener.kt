/*
 * Keeps at most one reject reason selected: adapter.selectedPosition holds that row or -1, and
 * item flags follow it.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.RejectOrdersDialog

class RejectReasonClickListener<T>(private val adapter: RejectOrdersDialog.Adapter<T>,
                                private val item: RejectOrdersDialog.Item<T>,
                                private val position: Int): View.OnClickListener {

    override fun onClick(v: View) {
        // Tapping the selected row clears it (2 → -1); tapping another unselects the old row and
        // selects this one (2 → 5); with none selected, this row is chosen.
        adapter.selectedPosition = if (adapter.selectedPosition != -1) {
            if (adapter.selectedPosition == position) {
                adapter.items[adapter.selectedPosition].selected = false
                adapter.selectedPosition = -1
                -1
            } else {
                adapter.items[adapter.selectedPosition].selected = false
                adapter.selectedPosition = position
                item.selected = true
                position
            }
        } else {
            adapter.selectedPosition = position
            item.selected = true
            position
        }
        // Called with the tapped position even after deselecting.
        adapter.onItemClick?.invoke(v, position, "")
        adapter.notifyDataSetChanged()
    }

}
