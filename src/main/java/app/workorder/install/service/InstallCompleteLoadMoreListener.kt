package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallCompleteServiceFragment

internal class InstallCompleteLoadMoreListener(
    private val fragment: InstallCompleteServiceFragment
) : OnLoadMoreListener {

    /**
     * Asks for the next page; InstallCompleteListObserver advances pageNum once it has loaded, so a
     * page that failed is asked for again. The list observer then expects up to pageNum times 10
     * items, filtered by the current search text.
     */
    public override fun onLoadMore(it: RefreshLayout) {
        var i: Int = fragment.pageNum
        i = fragment.pageNum
        fragment.pageNum = i
        fragment.mViewModel.getList(fragment.pageNum + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }
}
