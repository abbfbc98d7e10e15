/*
 * Handles pull to refresh on the gateway list by setting page to 1 and requesting that first page
 * for the id extra and the current search text.
 */
package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewayRefreshListener(
    private val fragment: InstallGatewayInfoFragment,
) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The reset makes GatewayListObserver compare the list size against 10.
        fragment.page = 1
        fragment.mViewModel.getGateWayList(
            fragment.activity!!.intent.getStringExtra("id"),
            fragment.page, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
