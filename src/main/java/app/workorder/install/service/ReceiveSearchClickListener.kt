/*
 * Starts a search on click: when the search box holds text, autoRefresh runs the refresh layout's
 * refresh, which reloads the list for that text.
 */
package app.workorder.install.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ReceiveSearchClickListener(
    private val fragment: InstallWaitReceiveServiceFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // An empty search box makes the click do nothing, so the current list stays as it is.
        if (fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
                .isNotEmpty()
        ) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
        }
    }
}
