package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class InspectWaitCompleteLoadMoreListener(private val fragment: InspectWaitCompleteServiceFragment):
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page. The list observer raises page once that page has loaded, so a
        // failed page is asked for again.
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            pageNum = fragment.page + 1,
            projectName = fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
