package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveLoadMoreListener(private val fragment: MaintenanceWaitReceiveServiceFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {

        fragment.run {
            // Incremented before the request, so pageIndex 1 requests page 2 and the observer's
            // threshold becomes 20.
            pageIndex += 1
            pageIndex = pageIndex
            getViewModel().getList(pageIndex, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
