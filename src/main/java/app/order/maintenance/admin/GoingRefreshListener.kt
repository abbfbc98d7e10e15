/*
 * Pull-to-refresh on the going-orders list resets pageNo to 1 and asks the view model for page 1,
 * filtered by the search box text.
 */
package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment

class GoingRefreshListener(private val fragment: MaintenanceGoingAdminFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // Resetting first makes the observer's row check expect 10 rows for this response.
        fragment.pageNo = 1
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
