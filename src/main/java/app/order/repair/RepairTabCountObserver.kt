/*
 * Copies per-status order counts into the repair screen's tabs, then ends the loading state and
 * refreshes the view pager. The fragment's userRole selects the tab list, and each status maps to
 * a fixed index. Statuses without a tab are skipped, and a repeated status overwrites the earlier
 * count.
 */
package app.order.repair

import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager

class RepairTabCountObserver(private val fragment: RepairFragment) : Observer<List<OrderNumData>> {

    override fun onChanged(orderNumDataList: List<OrderNumData>) {
        // Only roles 0 and 1 update tabs. Any other role still reaches the finish state and the
        // pager refresh below.
        when (fragment.userRole) {
            0 -> for (orderNumData in orderNumDataList) {
                when (orderNumData.status) {
                    OrderState.PendingAssign ->
                        fragment.adminTabs[0].orderNumData.num = orderNumData.num
                    OrderState.PendingReceive ->
                        fragment.adminTabs[1].orderNumData.num = orderNumData.num
                    OrderState.PendingComplete ->
                        fragment.adminTabs[2].orderNumData.num = orderNumData.num
                    OrderState.PendingVerify ->
                        fragment.adminTabs[3].orderNumData.num = orderNumData.num
                    OrderState.Complete ->
                        fragment.adminTabs[4].orderNumData.num = orderNumData.num
                    else -> {
                    }
                }
            }
            // Role 1 has no PendingAssign tab, so each status sits one index lower than for role
            // 0. For example, PendingComplete is tab 1 here but tab 2 there.
            1 -> {
                for (orderNumData in orderNumDataList) {
                    when (orderNumData.status) {
                        OrderState.PendingReceive ->
                            fragment.serviceTabs[0].orderNumData.num = orderNumData.num
                        OrderState.PendingComplete ->
                            fragment.serviceTabs[1].orderNumData.num = orderNumData.num
                        OrderState.PendingVerify ->
                            fragment.serviceTabs[2].orderNumData.num = orderNumData.num
                        OrderState.Complete ->
                            fragment.serviceTabs[3].orderNumData.num = orderNumData.num
                        else -> {
                        }
                    }
                }
            }
        }
        fragment.mLoadViewModel.state.value = UiState.FinishState()
        // Counts are written into the tab objects in place, so the pager's adapter is told to
        // refresh in order to show them.
        fragment.view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter!!.notifyDataSetChanged()
    }

}
