package app.install.listeners

import app.resources.ViewIds

import android.widget.EditText
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallCompleteAdminFragment

class CompleteAdminLoadMoreListener(
    private val fragment: InstallCompleteAdminFragment
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request, so it already holds the page being fetched when
        // data arrives.
        fragment.page++
        fragment.page = fragment.page
        fragment.mViewModel.getList(fragment.page,fragment.view!!.findViewById<EditText>(app.resources.ViewIds.et_search).text.toString())
    }
}
