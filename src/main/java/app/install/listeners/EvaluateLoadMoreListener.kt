package app.install.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Loads the next page using the current search text; EvaluateListObserver advances page once
 * it has loaded, so a page that failed is asked for again.
 */
class EvaluateLoadMoreListener(val fragment: InstallWaitEvaluateAdminFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page + 1,
            fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
