package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SelectDialog

class SelectDialogConfirmListener(private val dialog: SelectDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        dialog.items = dialog.adapter.items
        // The first selected item wins. With none selected, the binder receives null.
        val selectedItem = dialog.adapter.items.firstOrNull { it.isSelected }
        dialog.itemBinder?.invoke(v, selectedItem?.data)
    }
}
