/*
 * On click, passes the data of each selected item, in list order, to the dialog's
 * onSelectionChanged; null items give an empty list.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.MultiSelectDialog

class MultiSelectConfirmListener<T>(private val dialog: MultiSelectDialog<T>): View.OnClickListener {

    override fun onClick(v: View) {
        val list1 = dialog.items.orEmpty().filter { it.selected }
        val list2 = list1.map { it.data }
        dialog.onSelectionChanged?.invoke(v, list2)
    }

}
