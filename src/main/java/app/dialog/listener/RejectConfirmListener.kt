/*
 * On confirm, uses the info of the first selected item as the reason, swapping in the typed text
 * when it equals the other_reason string.
 */
package app.dialog.listener

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.widget.RejectOrdersDialog

class RejectConfirmListener(private val dialog: RejectOrdersDialog<*>): View.OnClickListener {

    override fun onClick(v: View) {
        val list1 = dialog.mItems.orEmpty().filter { it.selected }
        val list2 = list1.map { it.info }
        var reason = if (list2.isEmpty()) "" else list2[0]

        if (reason == dialog.context!!.resources.getString(R.string.other_reason))
            reason = dialog.requireView().findViewById<EditText>(ViewIds.et_reason).text.toString()

        // So nothing selected, or other with an empty field, submits nothing.
        if (reason.isNotEmpty())
            dialog.mOnSubmitListener?.invoke(v, reason)
    }

}
