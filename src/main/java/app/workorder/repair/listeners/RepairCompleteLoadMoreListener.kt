package app.workorder.repair.listeners

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment

// Load more: advances to the next page and loads it with the current search text.
class RepairCompleteLoadMoreListener(
    private val fragment: RepairCompleteServiceFragment
) : b_2 {
    override fun b(it: j) {
        // Incremented before the request, so the load and the list observer's size check both use
        // the new page number.
        fragment.pageNum++
        fragment.pageNum = fragment.pageNum
        fragment.mViewModel.getList(
            fragment.pageNum,
            fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
