package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersItemClickListener(private val adapter: SendOrdersDialog.Adapter, private val item: SendOrdersDialog.Item, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {

        // Multi-select toggles only this item. Single-select clears all items and then flips this
        // item's earlier state, so tapping the selected item leaves none selected.
        if (adapter.isMultiSelect) {

            item.isSelected = !item.isSelected
            adapter.onItemClick?.invoke(v, position)
        } else {

            val isSelected = item.isSelected
            adapter.items.forEach { it.isSelected = false }
            item.isSelected = !isSelected
            adapter.onItemClick?.invoke(v, position)
        }
        adapter.notifyDataSetChanged()
    }
}
