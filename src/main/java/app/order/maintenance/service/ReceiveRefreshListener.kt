package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout as j
import c.i.a.b.g.d_2
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveRefreshListener(private val fragment: MaintenanceWaitReceiveServiceFragment): d_2 {
    override fun a(it: j) {
        // Reset first so that the list observer's threshold, pageIndex times ten, is ten for this
        // reply.
        fragment.pageIndex = 1

        with(fragment) {
            getViewModel().getList(1, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
