/*
 * Pull-to-refresh handler: it resets the fragment's page to 1 and requests the first page again,
 * filtered by the current text of the search field.
 */
package app.order.maintenance.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment

class WaitRefreshListener(private val fragment: MaintenanceWaitCompleteServiceFragment) : OnRefreshListener {

    override fun onRefresh(it: RefreshLayout) {
        fragment.page = 1
        fragment.mViewModel.getList(1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString())
    }

}
