/*
 * Copies order counts by status into the fragment's tab data, then ends loading and redraws the
 * pager. The tabMode value picks the tab set. In mode 1, four statuses map to serviceTabs 0 to 3,
 * and in mode 0, three statuses map to adminTabs 0 to 2. Statuses with no tab are skipped, and any
 * other mode changes no counts. FinishState and notifyDataSetChanged run in every mode.
 */
package app.workorder.install

import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.project.state.UiState
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.model.vo.OrderTabData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager

class OrderNumObserver(val fragment: InstallFragment) : Observer<List<OrderNumData>> {
    override fun onChanged(list: List<OrderNumData>) {
        when (fragment.tabMode) {
            1 -> {
                // If a status appears more than once in the list, the later entry's num wins.
                list.forEach {
                    when (it.status) {
                        OrderState.PendingReceive -> {
                            // serviceTabs needs at least four entries, or this indexing throws.
                            fragment.serviceTabs[0].orderNumData.num = it.num
                        }
                        OrderState.PendingComplete -> {
                            fragment.serviceTabs[1].orderNumData.num = it.num
                        }
                        // PendingVerify lands at index 2 in service mode but at index 1 in admin
                        // mode.
                        OrderState.PendingVerify -> {
                            fragment.serviceTabs[2].orderNumData.num = it.num
                        }
                        OrderState.Complete -> {
                            fragment.serviceTabs[3].orderNumData.num = it.num
                        }
                        else -> {
                        }
                    }
                }
            }
            0 -> {
                list.forEach {
                    when (it.status) {
                        OrderState.Processing -> {
                            fragment.adminTabs[0].orderNumData.num = it.num
                        }
                        OrderState.PendingVerify -> {
                            fragment.adminTabs[1].orderNumData.num = it.num
                        }
                        OrderState.Complete -> {
                            fragment.adminTabs[2].orderNumData.num = it.num
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        fragment.mLoadViewModel.state.value = UiState.FinishState()
        // adapter!! requires the pager adapter to be set before counts arrive; the pager is then
        // redrawn with the updated tab data.
        fragment.requireView().findViewById<NoScrollViewPager>(ViewIds.viewPager)
            .adapter!!
            .notifyDataSetChanged()
    }
}
