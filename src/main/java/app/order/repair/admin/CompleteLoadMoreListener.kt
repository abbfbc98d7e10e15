package app.order.repair.admin

import android.widget.EditText
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.resources.ViewIds

class CompleteLoadMoreListener(private val fragment: RepairCompleteAdminFragment) : OnLoadMoreListener {

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // CompleteListObserver advances the counter once a page has loaded, so a failed page is
        // asked for again. The call asks for the next page with the
        // current search text.
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page + 1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
