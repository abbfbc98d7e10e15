package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment

class WaitLoadMoreListener(private val fragment: MaintenanceWaitCompleteServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page. WaitListObserver bumps the page once it has loaded, so a page
        // that failed is asked for again.
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
