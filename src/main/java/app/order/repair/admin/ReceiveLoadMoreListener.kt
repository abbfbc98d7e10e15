package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment

/**
 * 上拉加载
 */
class ReceiveLoadMoreListener(val fragment: RepairWaitReceiveAdminFragment) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page, using the current search text as the filter. ReceiveListObserver
        // advances the page once it has loaded, so a page that failed is asked for again.
        // the current page number is set once more
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
