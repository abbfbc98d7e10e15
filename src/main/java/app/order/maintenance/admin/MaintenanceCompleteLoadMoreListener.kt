package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment

class MaintenanceCompleteLoadMoreListener(val fragment: MaintenanceCompleteAdminFragment) :
    OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so it names the page being fetched. After a refresh, the
        // first load-more requests page 2.
        fragment.pageNum += 1
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(
            fragment.pageNum,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }

}
