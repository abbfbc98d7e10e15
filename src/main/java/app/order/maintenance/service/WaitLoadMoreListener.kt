package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment

class WaitLoadMoreListener(private val fragment: MaintenanceWaitCompleteServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // The page is bumped before the request, so the list observer compares against page * 10
        // for the page just requested.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
