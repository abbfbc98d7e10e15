package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment

class ServiceLoadMoreListener(private val fragment: MaintenanceWaitEvaluateServiceFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.run {
            // Asks for the next page; ServiceListObserver advances pageNum once it has loaded, so
            // a page that failed is asked for again.
            pageNum = pageNum
            mViewModel.getList(pageNum + 1, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
