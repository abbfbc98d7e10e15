/*
 * Handles pull to refresh by restarting paging: it resets the page to 1 and asks for page 1 with
 * the current search box text.
 */
package app.workorder.inspect.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectGoingAdminFragment

class GoingRefreshListener(private val fragment:InspectGoingAdminFragment): OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // The reset comes first, so GoingListObserver judges the result against a single page.
        fragment.page = 1
        fragment.mViewModel.loadOrders(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
