package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class InspectWaitCompleteLoadMoreListener(private val fragment: InspectWaitCompleteServiceFragment):
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before loading, so the list observer's page * 10 check matches the
        // requested page.
        fragment.page++
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            pageNum = fragment.page,
            projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
