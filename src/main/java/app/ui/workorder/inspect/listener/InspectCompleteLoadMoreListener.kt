package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class InspectCompleteLoadMoreListener(private val fragment: InspectCompleteServiceFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page. The list observer advances pageNum once that page has loaded, so
        // a failed page is asked for again.
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
