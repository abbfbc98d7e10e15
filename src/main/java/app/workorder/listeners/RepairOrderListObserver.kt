/*
 * Puts a loaded repair order list into the adapter that matches the search screen's role and tab.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class RepairOrderListObserver(
    private val activity: SearchWorkOrderActivity
): Observer<MutableList<OrderInfoRepairData>> {
    override fun onChanged(t: MutableList<OrderInfoRepairData>) {
        activity.listHelper!!.setLoading(true)
        // roleType 0 uses the admin adapter; 1 uses wait-complete when secondPosition is 1,
        // otherwise service; other roles fill nothing.
        when (activity.roleType) {
            0 ->{
                // The admin adapter here is filled through setData, while both service adapters
                // use setDataList.
                activity.repairAdminAdapter?.setData(t)
            }
            1 ->{
                if (activity.secondPosition != 1) {
                    activity.repairServiceAdapter?.setDataList(t)
                } else {
                    activity.repairWaitCompleteServiceAdapter?.setDataList(t)
                }
            }
        }
    }
}
