/*
 * Pull-to-refresh restarts the sub-device list at page 1, requesting it with the host intent's
 * gatewayId and the current search text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class SubDeviceRefreshListener(private val fragment: InstallSubDeviceInfoFragment) :
    OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the request so SubDeviceListObserver compares the result with 1 × 10 items.
        fragment.page = 1
        fragment.mViewModel.getSubDeviceList(
            fragment.activity!!.intent.getStringExtra("gatewayId"),
            fragment.page, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
