/*
 * After the order counts arrive, this copies each count into the inspect fragment's tab for that
 * status, then ends loading and redraws the view pager. The fragment's roleType picks the tab
 * list. With 1, four service tabs are filled, for pending receive, pending complete, pending
 * verify and complete. With 0, three admin tabs are filled, for processing, pending verify and
 * complete. The observer holds no state of its own; it writes into the fragment's tab objects and
 * view model.
 */
package app.workorder.inspect

import androidx.lifecycle.Observer
import app.project.state.UiState
import app.resources.ViewIds
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderNumData
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment
import com.pelralia.siter.manager.widget.NoScrollViewPager

/**
 * desc : 获取订单数量后更新各tab页的数量
 */
class OrderNumObserver(private val inspectFragment: InspectFragment) : Observer<MutableList<OrderNumData>> {
    override fun onChanged(t: MutableList<OrderNumData>?) {
        // Any roleType other than 1 or 0 updates no tab, but loading is still finished and the
        // pager is still refreshed.
        when (inspectFragment.roleType) {
            1 -> {
                // A null list throws here. Statuses with no matching tab fall to the empty else
                // branch. If a status repeats, the last item's num wins.
                t!!.forEach { item ->
                    when (item.status) {
                        OrderState.PendingReceive -> {
                            inspectFragment.serviceTabs[0].orderNumData.num = item.num
                        }
                        OrderState.PendingComplete -> {
                            inspectFragment.serviceTabs[1].orderNumData.num = item.num
                        }
                        OrderState.PendingVerify -> {
                            inspectFragment.serviceTabs[2].orderNumData.num = item.num
                        }
                        OrderState.Complete -> {
                            inspectFragment.serviceTabs[3].orderNumData.num = item.num
                        }
                        else -> {
                        }
                    }
                }
            }

            // Admin tabs have no pending-receive slot, so the same status can sit at a different
            // index here than in the service tabs. Complete is index 2 here and index 3 above.
            0 -> {
                t!!.forEach { item ->
                    when (item.status) {
                        OrderState.Processing -> {
                            inspectFragment.adminTabs[0].orderNumData.num = item.num
                        }
                        OrderState.PendingVerify -> {
                            inspectFragment.adminTabs[1].orderNumData.num = item.num
                        }
                        OrderState.Complete -> {
                            inspectFragment.adminTabs[2].orderNumData.num = item.num
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // Ends loading before the redraw. It runs for every roleType.
        inspectFragment.mLoadViewModel.state.value = UiState.FinishState()
        // Needs the fragment's view to exist. The pager is told its data changed so it can show
        // the new counts.
        inspectFragment.view!!.findViewById<NoScrollViewPager>(ViewIds.viewPager).run {
            adapter!!.notifyDataSetChanged()
        }
    }
}
