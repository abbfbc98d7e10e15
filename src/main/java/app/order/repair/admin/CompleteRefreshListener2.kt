/*
 * A pull-to-refresh reloads the complete list from its first page, filtered by whatever the search
 * box holds at that moment.
 */
package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment

class CompleteRefreshListener2(val fragment: RepairWaitCompleteAdminFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {

        // Reset so that later load-more requests ask for page 2 onward.
        fragment.pageNum = 1
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }

}
