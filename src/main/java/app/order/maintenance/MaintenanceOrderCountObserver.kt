/*
 * Copies per-status order counts into the maintenance fragment's tab data, then ends loading and
 * redraws the pager. The fragment's mode picks the tab list to fill. Each entry's num goes into
 * the tab whose fixed index matches its status, and statuses with no tab in that mode are skipped.
 * A mode other than 0 or 1 updates no tab but still finishes loading and redraws.
 */
package app.order.maintenance

import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager

class MaintenanceOrderCountObserver( val fragment: MaintenanceFragment): Observer<List<OrderNumData>> {
    override fun onChanged(countList: List<OrderNumData>) {
        // Only the num of the tab's existing OrderNumData is overwritten, so the tab object itself
        // stays the same.
        fun setState(list: OrderTabData, entity: OrderNumData) {
            list.orderNumData.num = entity.num
        }
        // mode 0 fills the admin tabs, mode 1 the service tabs
        when (fragment.mode) {
            0 -> {
                countList.forEach {
                    when (it.status) {
                        // Example: a Processing entry with num 5 sets adminTabs[0] to 5; if a
                        // status appears twice, the later entry's count wins.
                        OrderState.Processing -> setState(fragment.adminTabs[0], it)
                        OrderState.PendingVerify -> setState(fragment.adminTabs[1], it)
                        OrderState.Complete -> setState(fragment.adminTabs[2], it)
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                countList.forEach {
                    when (it.status) {
                        OrderState.PendingReceive -> setState(fragment.serviceTabs[0], it)
                        OrderState.PendingComplete -> setState(fragment.serviceTabs[1], it)
                        // PendingVerify is index 2 here but index 1 in the admin tabs, so an index
                        // is only meaningful together with the mode.
                        OrderState.PendingVerify -> setState(fragment.serviceTabs[2], it)
                        OrderState.Complete -> setState(fragment.serviceTabs[3], it)
                        else -> {
                        }
                    }
                }
            }
        }
        fragment.mLoadViewModel.state.value = UiState.FinishState()
        // notifyDataSetChanged is what makes the pager show the new counts; the fragment's view
        // and the pager's adapter must exist, or the !! throws.
        fragment.view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).adapter!!.notifyDataSetChanged()
    }

}
