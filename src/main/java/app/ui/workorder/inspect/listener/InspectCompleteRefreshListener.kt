package app.ui.workorder.inspect.listener

import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectCompleteServiceFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2

class InspectCompleteRefreshListener(private val fragment: InspectCompleteServiceFragment): d_2 {
    override fun a(refreshLayout: j) {
        // Refresh always restarts at page 1 and reuses the current search box text as the filter.
        fragment.pageNum = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())

    }
}
