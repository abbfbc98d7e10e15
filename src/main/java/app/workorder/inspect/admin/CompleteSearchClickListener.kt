/*
 * A tap on search starts the pull-to-refresh animation on the completed-orders list, which runs
 * the refresh listener with the typed text.
 */
package app.workorder.inspect.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectCompleteAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CompleteSearchClickListener(private val completeFragment: InspectCompleteAdminFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val text =
            completeFragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        // An empty box does nothing, so tapping search cannot clear a filter. The list reloads
        // with no filter only through a manual pull.
        if (text.isNotEmpty()) {
            completeFragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .autoRefresh()
        }
    }

}
