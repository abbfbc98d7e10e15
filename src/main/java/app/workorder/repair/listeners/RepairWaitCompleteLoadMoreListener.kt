package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment

// Load more: advances to the next page and loads it with the current search text.
class RepairWaitCompleteLoadMoreListener(
    private val fragment: RepairWaitCompleteServiceFragment
) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        // Incremented before the request, so the load and the list observer's size check both use
        // the new page value.
        fragment.page = fragment.page + 1
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
