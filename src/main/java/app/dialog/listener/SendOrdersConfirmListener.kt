package app.dialog.listener

import android.view.View
import com.pelralia.siter.manager.widget.SendOrdersDialog

class SendOrdersConfirmListener(private val dialog: SendOrdersDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        // Sends the data of all selected items in list order, or an empty list when none are
        // selected.
        val selectedItems = dialog.adapter.items.filter { it.isSelected }
        dialog.onConfirm?.invoke(v, selectedItems.map { it.data })
    }
}
