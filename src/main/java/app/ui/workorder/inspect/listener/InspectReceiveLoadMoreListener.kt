package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment

class InspectReceiveLoadMoreListener(private val fragment: InspectWaitReceiveServiceFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the next page; the list observer advances pageNum once it has loaded it, so a
        // failed page is asked for again.
        fragment.pageNum = fragment.pageNum
        fragment.getViewModel().getList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
