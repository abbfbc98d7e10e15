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
        // ReceiveListObserver advances page once it has loaded, so a failed page is asked again.
        // Requests the next page: from page 3 the next request asks for page 4.
        fragment.mViewModel.getList(
            fragment.page + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
