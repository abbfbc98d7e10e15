package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment

class CompleteLoadMoreListener2(val fragment: RepairWaitCompleteAdminFragment) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // pageNum is raised by CompleteListObserver2 once a page has loaded (a failed page is
        // asked for again), so after page 1 the next load-more asks for page 2
        // with the current search text.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel
            .getList(
                fragment.pageNum + 1,
                fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
            )

    }


}
