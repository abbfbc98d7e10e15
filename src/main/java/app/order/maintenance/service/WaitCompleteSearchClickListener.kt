/*
 * Search clicks with an empty box do nothing. Otherwise three steps run in order: the layout's
 * autoRefresh plays the refresh animation and calls its refresh listener, the fragment's page goes
 * back to 1, and page 1 is asked for directly with the current search text.
 */
package app.order.maintenance.service

import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WaitCompleteSearchClickListener(val fragment: MaintenanceWaitCompleteServiceFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val content = fragment.requireView().findViewById<EditText>(ViewIds.et_search)
        if(content.text.toString().isNotEmpty()) {
            fragment.requireView().findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).autoRefresh()
            fragment.page = 1
            fragment.mViewModel.getList(1, fragment.requireView().findViewById<EditText>(ViewIds.et_search).text.toString())
        }
    }
}
