package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitEvaluateServiceFragment

class InspectEvaluateLoadMoreListener(private val fragment: InspectWaitEvaluateServiceFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so the list observer's size check uses the page just
        // requested.
        fragment.pageNum += 1
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(
            fragment.pageNum,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
