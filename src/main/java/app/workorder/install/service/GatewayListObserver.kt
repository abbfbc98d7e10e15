/*
 * Applies each loaded gateway list to InstallGatewayInfoFragment. It advances page if the list
 * came from a load more, keeps load more on only when the list reaches page * 10 items, stops the
 * refresh animation, and then replaces the adapter data.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderGatewayListData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class GatewayListObserver(
    private val fragment: InstallGatewayInfoFragment,
) : Observer<MutableList<OrderGatewayListData>> {
    override fun onChanged(list: MutableList<OrderGatewayListData>) {
        // A load more that brought this list has loaded the next page.
        if (fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).state == RefreshState.Loading) fragment.page += 1
        // With page 3, a list of 30 or more keeps load more on, and 29 turns it off.
        if (list.size < fragment.page * 10) {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(false)
        } else {
            fragment.view!!.findViewById<SmartRefreshLayout>(ViewIds.smartRefreshLayout).setEnableLoadMore(true)
        }
        fragment.finishRefreshing()
        fragment.adapter
            .setDataList(list)
    }
}
