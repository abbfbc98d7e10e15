package app.order.repair.admin

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment

/**
 * 上拉加载
 */
class SendLoadMoreListener(val fragment: RepairWaitSendAdminFragment) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // The page advances before the request, using the current search text as the filter.
        fragment.pageNum = fragment.pageNum + 1
        // the current page number is set once more
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
