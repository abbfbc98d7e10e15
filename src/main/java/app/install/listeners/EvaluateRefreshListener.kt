/*
 * Pull-to-refresh starts paging over: it resets the fragment's page to 1 and asks for page 1,
 * filtered by the current search text.
 */
package app.install.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class EvaluateRefreshListener(val fragment: InstallWaitEvaluateAdminFragment) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // Resetting here keeps EvaluateListObserver's page * 10 size check matched to a single
        // page.
        fragment.page = 1
        fragment.mViewModel.getList(
            1,
            fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
