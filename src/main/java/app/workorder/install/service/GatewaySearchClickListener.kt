/*
 * Starts a search on click: when the search box holds text, autoRefresh runs the refresh layout's
 * refresh, which reloads the list.
 */
package app.workorder.install.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GatewaySearchClickListener(
    private val fragment: InstallGatewayInfoFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // An empty box does nothing on click, so clearing the text alone does not reload the list.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
                .isNotEmpty()
        ) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
