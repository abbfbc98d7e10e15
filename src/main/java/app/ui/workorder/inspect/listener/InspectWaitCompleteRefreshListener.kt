/*
 * Starts a pull refresh of the completion-waiting list by resetting page to 1 and asking the view
 * model for page 1 with the search text as projectName.
 */
package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class InspectWaitCompleteRefreshListener(private val fragment: InspectWaitCompleteServiceFragment):
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page keeps the list observer's page * 10 check tied to the first page.
        fragment.page = 1
        fragment.mViewModel.getList(
            pageNum = 1,
            projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
