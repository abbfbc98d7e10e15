package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment

class ServiceLoadMoreListener(private val fragment: MaintenanceWaitEvaluateServiceFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.run {
            // Incremented before the request, so pageNum 1 requests page 2 and the observer's
            // threshold becomes 20.
            pageNum += 1
            pageNum = pageNum
            mViewModel.getList(pageNum, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
