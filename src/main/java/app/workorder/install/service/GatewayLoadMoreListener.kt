package app.workorder.install.service

import android.widget.EditText
import app.resources.ViewIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewayLoadMoreListener(
    private val fragment: InstallGatewayInfoFragment,
) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // GatewayListObserver advances page once it has loaded, so a failed page is asked again.
        // Asks for the next page, so from page 1 this requests page 2 with the current search
        // text.
        fragment.mViewModel.getGateWayList(
            fragment.activity!!.intent.getStringExtra("id"),
            fragment.page + 1, fragment.view!!.findViewById<EditText>(ViewIds.et_search).text.toString()
        )
    }
}
