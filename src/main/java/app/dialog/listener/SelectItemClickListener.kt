/*
 * Single-choice toggle for SelectDialog rows: tapping the selected row clears the selection, and
 * tapping any other row moves the selection there. The adapter's selectedPosition and each item's
 * selected flag are kept in step, then the list redraws and the click callback receives the
 * position and data in either case.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SelectDialog

class SelectItemClickListener<T>(
    private val adapter: SelectDialog.Adapter<T>,
    private val item: SelectDialog.Item<T>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Stays -1 only when the tapped row was already selected. For example, with
        // selectedPosition 2, tapping row 2 ends at -1 and tapping row 5 ends at 5. The assignment
        // after the branches writes this value over selectedPosition.
        var selected = -1
        if (adapter.selectedPosition != -1) {

            if (adapter.selectedPosition == position) {

                adapter.items[adapter.selectedPosition].selected = false
                adapter.selectedPosition = -1
            } else {

                adapter.items[adapter.selectedPosition].selected = false
                adapter.selectedPosition = position
                item.selected = true
                selected = position
            }
        } else {

            adapter.selectedPosition = position
            item.selected = true
            selected = position
        }
        adapter.selectedPosition = selected
        adapter.notifyDataSetChanged()
        adapter.itemClickListener?.invoke(v, position, item.data)
    }
}
