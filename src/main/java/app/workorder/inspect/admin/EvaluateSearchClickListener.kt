/*
 * A search tap on the pending-evaluation list runs autoRefresh, which reaches the refresh listener
 * and reloads page 1 with the query.
 */
package app.workorder.inspect.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class EvaluateSearchClickListener(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text =
            waitEvaluateFragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        // Nothing happens for empty text. To clear a search, the user empties the box and then
        // pulls to refresh.
        if (text.isNotEmpty()) {
            waitEvaluateFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .autoRefresh()
        }
    }
}
