package app.order.maintenance.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment

class MaintenanceCompleteLoadMoreListener(val fragment: MaintenanceCompleteAdminFragment) :
    OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page; CompleteOrdersObserver advances pageNum once it has loaded, so a
        // failed page is asked for again. After a refresh, the first load-more requests page 2.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(
            fragment.pageNum + 1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }

}
