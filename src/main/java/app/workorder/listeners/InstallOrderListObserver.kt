/*
 * Puts a loaded install order list into the adapter that matches the search screen's role and tab.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoInstallData
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class InstallOrderListObserver(
    private val activity: SearchWorkOrderActivity
): Observer<MutableList<OrderInfoInstallData>> {
    override fun onChanged(t: MutableList<OrderInfoInstallData>) {
        // For every role, setLoading(true) is called before any adapter gets the list.
        activity.listHelper!!.setLoading(true)
        // roleType 0 uses the admin adapter; 1 uses the wait-complete adapter when secondPosition
        // is 1 and the service adapter otherwise; any other role fills no adapter.
        when(activity.roleType) {
            0 -> {
                activity.installAdminAdapter?.setDataList(t)
            }
            1 -> {
                if (activity.secondPosition != 1) {
                    activity.installServiceAdapter?.setDataList(t)
                } else {
                    activity.installWaitCompleteServiceAdapter?.setDataList(t)
                }
            }
        }
    }
}
