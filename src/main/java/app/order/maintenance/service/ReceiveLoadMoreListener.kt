package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.b_2
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveLoadMoreListener(private val fragment: MaintenanceWaitReceiveServiceFragment): b_2 {
    override fun b(it: j) {

        fragment.run {
            // Incremented before the request, so pageIndex 1 requests page 2 and the observer's
            // threshold becomes 20.
            pageIndex += 1
            pageIndex = pageIndex
            getViewModel().getList(pageIndex, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
