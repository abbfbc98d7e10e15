/*
 * Renders a maintenance order's details into the evaluation screen. The sites go into a list, up
 * to three photos come from a comma-separated string, and the summary fields fill the maintenance
 * detail block. The navigation icon is wired to MaintenanceLocationListener with this observer and
 * the order. Then the work-order timestamps are formatted, and the scroll view is moved to the
 * bottom last, after every field is filled.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import app.common.util.formatDate
import app.common.util.scrollToBottom
import app.common.util.setImgUrl
import com.pelralia.siter.manager.adapter.OrderMaintenanceSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity

class MaintenanceOrderDetailObserver(@JvmField val activity: MaintenanceOrderEvaluateActivity) : Observer<OrderDetailMaintenanceData> {

    override fun onChanged(data: OrderDetailMaintenanceData?) {
        data!!.let {
            // Each update builds a new layout manager and adapter, replacing the previous site
            // list.
            activity.findViewById<RecyclerView>(ViewIds.recyclerView).run {
                layoutManager = LinearLayoutManager(activity)
                adapter = OrderMaintenanceSitesAdapter(activity, it.sites, false)
            }
            // For example, "a.jpg,b.jpg" splits into two entries that fill pic1 and pic2, and pic3
            // is left as it was.
            val imgList = it.images.split(",")
            // Only the first three images have a slot
            for (i in 0 until imgList.size) {
                // Slots with no matching image keep whatever they showed before.
                if (i == 0) {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic1).setImgUrl(imgList[0])
                } else if (i == 1) {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic2).setImgUrl(imgList[1])
                } else if (i == 2) {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic3).setImgUrl(imgList[2])
                }
            }
            activity.findViewById<View>(ViewIds.view_maintenance_detail)
                .run {
                    // Only the order number is looked up inside the detail view. The other lookups
                    // use activity.findViewById, which returns the first matching id anywhere in
                    // the window.
                    findViewById<TextView>(ViewIds.tv_order_number).text = it.orderCode
                    activity.findViewById<TextView>(ViewIds.tv_gateway_need_to_maintenance).text = it.gatewayNum.toString()
                    activity.findViewById<TextView>(ViewIds.tv_sub_device_need_to_maintenance).text = it.childNum.toString()
                    activity.findViewById<TextView>(ViewIds.tv_device_need_to_maintenance).text = it.deviceNum.toString()
                    // This field shows maintenanceRemark, while tv_remark_of_work_order below
                    // shows the order's own remark.
                    activity.findViewById<TextView>(ViewIds.tv_remark).text = it.maintenanceRemark
                    activity.findViewById<TextView>(ViewIds.tv_project).text = it.projectName
                    activity.findViewById<TextView>(ViewIds.tv_project_address).text =
                        "${it.country}${it.province}${it.city}${it.region}${it.address}"
                    // The this@ label is needed because, inside run, this refers to the View.
                    activity.findViewById<ImageView>(ViewIds.iv_navigation).setOnClickListener(MaintenanceLocationListener(this@MaintenanceOrderDetailObserver, it))
                }
            // All five timestamps use the same 24-hour pattern: year.month.day, then hour:minute.
            activity.findViewById<TextView>(ViewIds.tv_time_of_work_order_create).text = it.createTime.formatDate("yyyy.MM.dd HH:mm")
            activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = it.remark
            activity.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = it.statusName
            activity.findViewById<TextView>(ViewIds.tv_time_of_send_order).text = it.assignTime.formatDate("yyyy.MM.dd HH:mm")
            activity.findViewById<TextView>(ViewIds.tv_person_of_service).text = activity.formatPersons(it.engineers)
            activity.findViewById<TextView>(ViewIds.time_of_receive_work_order).text = it.receiveTime.formatDate("yyyy.MM.dd HH:mm")
            activity.findViewById<TextView>(ViewIds.tv_time_of_sign).text = it.signInTime.formatDate("yyyy.MM.dd HH:mm")
            activity.findViewById<TextView>(ViewIds.time_of_complete).text = it.completeTime.formatDate("yyyy.MM.dd HH:mm")
            scrollToBottom(activity.findViewById<NestedScrollView>(ViewIds.scrollView))
        }
    }

}
