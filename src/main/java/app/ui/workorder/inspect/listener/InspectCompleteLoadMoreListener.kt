package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class InspectCompleteLoadMoreListener(private val fragment: InspectCompleteServiceFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so the list observer's pageNum * 10 check sees
        // the new page.
        fragment.pageNum++
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
