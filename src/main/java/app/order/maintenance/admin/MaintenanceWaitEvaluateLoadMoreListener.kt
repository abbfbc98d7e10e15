package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment

class MaintenanceWaitEvaluateLoadMoreListener (val fragment: MaintenanceWaitEvaluateAdminFragment): OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page; the list observer advances pageNum once it has loaded, so a
        // failed page is asked for again. After a refresh, the first load-more asks for page 2.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.loadList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
