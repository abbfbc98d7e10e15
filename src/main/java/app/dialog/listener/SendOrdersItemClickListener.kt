/*
 * Row click for SendOrdersDialog. In multi-select mode it toggles only the tapped item. Otherwise
 * it clears every item and flips the tapped item's earlier state, so tapping the one selected row
 * deselects it.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersItemClickListener<T>(private val adapter: SendOrdersDialog.Adapter<T>, private val item: SendOrdersDialog.Item<T>, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        if (adapter.multiSelect) {

            item.selected = !item.selected
            adapter.onItemClick?.invoke(v, position)
        } else {

            // Read before the loop, because the loop also clears this item.
            val isSelected = item.selected
            adapter.list.forEach { it.selected = false }
            item.selected = !isSelected
            adapter.onItemClick?.invoke(v, position)
        }
        adapter.notifyDataSetChanged()
    }
}
