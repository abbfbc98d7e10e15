package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveLoadMoreListener(private val fragment: MaintenanceWaitReceiveServiceFragment): OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {

        fragment.run {
            // Asks for the next page; ReceiveListObserver advances pageIndex once it has loaded, so
            // a page that failed is asked for again.
            pageIndex = pageIndex
            getViewModel().getList(pageIndex + 1, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
