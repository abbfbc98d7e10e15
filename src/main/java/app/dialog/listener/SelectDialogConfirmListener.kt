/*
 * On confirm, passes the data of the first selected item to the dialog's itemBinder, or null when
 * nothing is selected.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SelectDialog

class SelectDialogConfirmListener<T>(private val dialog: SelectDialog<T>) : View.OnClickListener {

    override fun onClick(v: View) {

        val selectedItem = dialog.items.orEmpty().firstOrNull { it.selected }
        dialog.itemBinder?.invoke(v, selectedItem?.data as T)
    }
}
