package app.install.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Advances page by one, then loads that page using the current search text.
 */
class EvaluateLoadMoreListener(val fragment: InstallWaitEvaluateAdminFragment) :
    OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        fragment.page += 1
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page,
            fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
