package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment

class RepairEvaluateLoadMoreListener(private val fragment: RepairWaitEvaluateServiceFragment) : OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // Asks for the next page; the list observer moves pageNum on once it has loaded, so a failed
        // page is asked for again. The search text is read again, so editing the box between loads
        // changes the query partway through the list.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
