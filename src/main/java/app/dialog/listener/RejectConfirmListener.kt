package app.dialog.listener

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.widget.RejectOrdersDialog

class RejectConfirmListener(private val dialog: RejectOrdersDialog): View.OnClickListener {

    override fun onClick(v: View) {
        val list1 = dialog.requireAdapter.items.filter { it.isSelected }
        val list2 = list1.map { it.info }
        // Only the first selected reason is used. With none selected, the reason is empty.
        var reason = if (list2.isEmpty()) "" else list2[0]

        // Picking the "other" reason swaps in the typed text. An empty result never submits.
        if (reason == dialog.context!!.resources.getString(R.string.other_reason))
            reason = (dialog.`_$_findCachedViewById`(ViewIds.et_reason) as EditText).text.toString()

        if (reason.isNotEmpty())
            dialog.onSubmitListener?.invoke(v, reason)
    }

}
