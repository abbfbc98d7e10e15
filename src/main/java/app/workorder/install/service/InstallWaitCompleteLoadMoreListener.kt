package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment

internal class InstallWaitCompleteLoadMoreListener(
    private val fragment: InstallWaitCompleteServiceFragment
) : OnLoadMoreListener {

    /**
     * Asks for the next page; InstallWaitCompleteListObserver advances page once it loads, so a
     * page that failed is asked for again. The list observer then expects up to pageNum times 10
     * items, filtered by the current search text.
     */
    public override fun onLoadMore(it: RefreshLayout) {
        var i: Int = fragment.page
        i = fragment.page
        fragment.page = i
        fragment.mViewModel.getList(fragment.page + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
