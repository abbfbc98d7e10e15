package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment

class ReceiveLoadMoreListener(
    private val fragment: InstallWaitReceiveServiceFragment,
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advance to the next page and store the result back
        fragment.page = ++fragment.page
        // Requests the already incremented page: from page 3 the next request asks for page 4.
        fragment.mViewModel.getList(
            fragment.page, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
