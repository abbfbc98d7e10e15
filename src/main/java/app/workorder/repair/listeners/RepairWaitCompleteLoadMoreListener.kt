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
        // Asks for page + 1. The list observer increments page once that page has loaded,
        // so a failed page is asked for again and the observer's size check uses
        // the new page value.
        fragment.page = fragment.page
        fragment.mViewModel.getList(
            fragment.page + 1,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
