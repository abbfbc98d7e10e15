/*
 * Toggles one item's selected flag on click, reports the position to the adapter's optional
 * onItemClick, then redraws the whole list.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.MultiSelectDialog

class MultiSelectClickListener<T>(private val adapter: MultiSelectDialog.Adapter<T>,
                               private val item: MultiSelectDialog.Item<T>,
                               private val position: Int): View.OnClickListener {

    override fun onClick(v: View) {
        item.selected = !item.selected
        adapter.onItemClick?.invoke(v, position)
        adapter.notifyDataSetChanged()
    }

}
