/*
 * Passes search results to the adapter that matches the activity's roleType and, for role 1, its
 * tabIndex.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.model.vo.OrderInfoInspectData
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity

class SearchOrderListObserver constructor(val activity: SearchWorkOrderActivity):Observer<MutableList<OrderInfoInspectData>>{


    override fun onChanged(t: MutableList<OrderInfoInspectData>) {


        // setLoading(true) is called before the list is passed on, as the message observer does.
        activity.listHelper!!.setLoading(true)



        // Role 0 feeds inspectAdminAdapter. Role 1 feeds inspectWaitCompleteServiceAdapter on tab
        // 1 and inspectServiceAdapter on any other tab. Other roles drop the list, and a null
        // adapter is skipped.
        when(activity.roleType) {
            0 -> {
                activity.run {
                    inspectAdminAdapter?.setDataList(t)
                }
            }
            1 -> {
                activity.run {
                    if (tabIndex == 1) {

                        inspectWaitCompleteServiceAdapter?.setDataList(t)

                    } else {
                        inspectServiceAdapter?.setDataList(t)
                    }
                }
            }

            else -> {}
        }

    }

}
