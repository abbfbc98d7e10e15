/*
 * On confirm, collects the data of every selected item in list order and passes that list, which
 * may be empty, to the dialog's onConfirm.
 */
package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersConfirmListener<T>(private val dialog: SendOrdersDialog<T>) : View.OnClickListener {

    override fun onClick(v: View) {

        val selectedItems = dialog.items.orEmpty().filter { it.selected }
        dialog.onConfirm?.invoke(v, selectedItems.map { it.data })
    }
}
