/*
 * Reloads the completed list from page one with the current search text when the user pulls to
 * refresh.
 */
package app.order.repair.admin

import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.resources.ViewIds

class CompleteRefreshListener(private val fragment: RepairCompleteAdminFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        // Resetting the counter first means CompleteListObserver compares the new list against a
        // single page.
        fragment.page = 1
        fragment.mViewModel.getList(
            1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
