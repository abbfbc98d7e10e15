package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.MultiSelectDialog

class MultiSelectClickListener(private val adapter: MultiSelectDialog.Adapter,
                               private val item: MultiSelectDialog.Item,
                               private val position: Int): View.OnClickListener {

    /**
     * Selection flips before the callback runs, so onItemClick sees the new state. Then all rows
     * redraw.
     */
    override fun onClick(v: View) {
        item.isSelected = !item.isSelected
        adapter.onItemClick?.invoke(v, position)
        adapter.notifyDataSetChanged()
    }

}
