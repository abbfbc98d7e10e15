/*
 * Puts a loaded maintenance order list into the adapter that matches the search screen's role and
 * tab.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class MaintenanceOrderListObserver(
    private val activity: SearchWorkOrderActivity
): Observer<MutableList<OrderInfoMaintenanceData>> {
    override fun onChanged(t: MutableList<OrderInfoMaintenanceData>) {
        activity.listHelper!!.setLoading(true)
        // roleType 0 goes to the admin adapter; 1 picks wait-complete when secondPosition is 1,
        // else service; other roles fill nothing.
        when (activity.roleType) {
            0 -> {
                // The admin adapter takes the list by assigning dataList instead of calling
                // setDataList.
                activity.maintenanceAdminAdapter?.dataList = t
            }
            1 -> {
                if (activity.secondPosition != 1) {
                    activity.maintenanceServiceAdapter?.setDataList(t)
                } else {
                    activity.maintenanceWaitCompleteServiceAdapter?.setDataList(t)
                }
            }
        }
    }
}
