/*
 * Starts a work-order search whenever the search text becomes non-empty. It shows the list, sets
 * tabIndex to 1 and calls searchOrders(1).
 */
package app.workorder.listeners

import android.text.Editable
import android.text.TextWatcher
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class SearchWorkOrderTextWatcher(val activity: SearchWorkOrderActivity): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Clearing the text triggers nothing, so the previous results stay visible.
        if (s.toString().isNotEmpty()) {
            activity.listHelper!!.show()
            activity.tabIndex = 1
            activity.searchOrders(1)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
