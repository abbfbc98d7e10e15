/*
 * Shows an install work order's details on the evaluation screen: it writes each field of the
 * observed data into its TextView, formats every timestamp with the same pattern, and scrolls to
 * the bottom.
 */
package app.workorder.listeners

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.resources.ViewIds
import app.common.util.formatDate
import app.common.util.scrollToBottom
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity

class InstallOrderDetailObserver(private val activity: InstallOrderEvaluateActivity): Observer<OrderDetailInstallData> {

    override fun onChanged(data: OrderDetailInstallData?) {
        // A null value throws on the non-null assertion, so the view model must only post loaded
        // data.
        activity.findViewById<TextView>(ViewIds.tv_order_number).text = data!!.orderCode
        activity.findViewById<TextView>(ViewIds.tv_project).text = data.projectName
        // The address parts are joined with no separator, for example country "A", province "B",
        // city "C", region "D", address "E" give "ABCDE".
        activity.findViewById<TextView>(ViewIds.tv_project_address).text =
            data.country+data.province+data.city+data.region+data.address
        // Create, assign, receive, sign-in and complete times all use the pattern "yyyy.MM.dd
        // HH:mm:ss", for example "2020.01.05 09:30:00".
        activity.findViewById<TextView>(ViewIds.tv_time_of_work_order_create).text =
            data.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = data.statusName
        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order).text =
            data.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")
        // The engineer names are passed through activity.formatPersons before they are shown.
        activity.findViewById<TextView>(ViewIds.tv_person_of_service).text =
            activity.formatPersons(data.engineerName)
        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order).text =
            data.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_time_of_sign).text =
            data.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.time_of_complete).text =
            data.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")
        // The scroll runs after all fields are set, so it reaches the bottom of the filled
        // content.
        scrollToBottom(activity.findViewById<NestedScrollView>(ViewIds.scrollView))
    }

}
