/*
 * Starts a refresh from the search button only when the search box holds text.
 */
package app.workorder.inspect.admin

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GoingSearchClickListener(private val fragment:InspectGoingAdminFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        val input = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        // Empty input does nothing; otherwise autoRefresh hands off to the layout's refresh
        // listener, such as GoingRefreshListener, which reads the search text itself and reloads
        // page 1.
        if (input.isNotEmpty()) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout)
                .autoRefresh()
        }
    }
}
