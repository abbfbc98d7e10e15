/*
 * On pull to refresh, resets pageNum to 1 and asks the view model for page 1 filtered by the
 * current search text. Resetting first makes ServiceListObserver's threshold ten for the reply.
 */
package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment

class ServiceRefreshListener(private val fragment: MaintenanceWaitEvaluateServiceFragment): OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        fragment.pageNum = 1
        with(fragment) {
            mViewModel.getList(1,this.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
