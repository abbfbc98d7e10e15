package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveRefreshListener(private val fragment: MaintenanceWaitReceiveServiceFragment): OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // Reset first so that the list observer's threshold, pageIndex times ten, is ten for this
        // reply.
        fragment.pageIndex = 1

        with(fragment) {
            getViewModel().getList(1, view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
