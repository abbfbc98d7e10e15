/*
 * Fills the maintenance order detail screen each time order data is emitted. It shows or hides the
 * evaluation block, binds the site list to a RecyclerView, loads up to three device photos, and
 * writes the order, project, address and timestamp fields. It also attaches a map click listener
 * built from the data. The send-orders button is shown only for a processing order whose content
 * is not hidden.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.formatDate
import app.common.util.setImgUrl
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.adapter.OrderMaintenanceSitesAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderDetailMaintenanceData
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity

class MaintenanceDetailObserver(@JvmField val activity: MaintenanceOrderDetailActivity) : Observer<OrderDetailMaintenanceData> {

    override fun onChanged(data: OrderDetailMaintenanceData) {
        // An evaluationTime of 0 is taken as no evaluation, so the block is hidden and its fields
        // are not written.
        if (data.evaluationTime == 0L) {
            activity.findViewById<View>(R.id.view_evaluate_info).visibility = View.GONE
        } else {
            activity.findViewById<View>(R.id.view_evaluate_info).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_time_of_evaluate).text =
                data.evaluationTime.formatDate("yyyy.MM.dd HH:mm:ss")
            activity.findViewById<RatingBar>(R.id.rb_evaluate).rating = data.star.toFloat()
            activity.findViewById<TextView>(R.id.tv_content_of_evaluate).text =
                data.evaluation
        }
        // The layout manager and adapter are replaced on every emission, so the list always
        // reflects the latest sites.
        activity.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(R.id.recyclerView).adapter =
            OrderMaintenanceSitesAdapter(
                activity,
                data.sites,
                false
            )
        // Comma-separated image URLs; only the first three are shown
        val images = data.images.split(",")
        // With "a.jpg,b.jpg", indices 0 and 1 load and the third view is left alone. Entries past
        // index 2 match no branch, and an empty images string splits to one empty entry, so
        // nothing loads.
        for (index in images.indices) {
            when(index) {
                0 -> {
                    val iv = activity.findViewById<ImageView>(R.id.iv_device_pic1)
                    // Empty entries, for example from "a.jpg,,c.jpg", are skipped, so that view
                    // keeps whatever image it already had.
                    if (images[0].isNotEmpty()) {
                        iv.setImgUrl(images[0])
                    }
                }
                1 -> {
                    val iv = activity.findViewById<ImageView>(R.id.iv_device_pic2)
                    if (images[1].isNotEmpty()) {
                        iv.setImgUrl(images[1])
                    }
                }
                2 -> {
                    val iv = activity.findViewById<ImageView>(R.id.iv_device_pic3)
                    if (images[2].isNotEmpty()) {
                        iv.setImgUrl(images[2])
                    }
                }
            }
        }
        // The order number TextView is looked up inside view_maintenance_detail rather than across
        // the whole activity.
        activity.findViewById<View>(R.id.view_maintenance_detail).findViewById<TextView>(R.id.tv_order_number).text = data.orderCode
        activity.findViewById<TextView>(R.id.tv_gateway_need_to_maintenance).text =
            data.gatewayNum.toString()
        activity.findViewById<TextView>(R.id.tv_sub_device_need_to_maintenance).text =
            data.childNum.toString()
        activity.findViewById<TextView>(R.id.tv_device_need_to_maintenance).text =
            data.deviceNum.toString()
        activity.findViewById<TextView>(R.id.tv_remark).text =
            data.maintenanceRemark
        activity.findViewById<TextView>(R.id.tv_project).text =
            data.projectName
        // The parts are joined with no separator, so "CN" + "Zhejiang" + "Hangzhou" gives
        // "CNZhejiangHangzhou".
        activity.findViewById<TextView>(R.id.tv_project_address).text =
            data.country + data.province + data.city + data.region + data.address
        // The listener receives this observer and the current data, so a click uses the order as
        // it was at this emission.
        activity.findViewById<ImageView>(R.id.iv_navigation).setOnClickListener(
            MaintenanceOrderDetailMapClickListener(this, data)
        )
        // All timestamps are formatted with the same "yyyy.MM.dd HH:mm:ss" pattern.
        activity.findViewById<TextView>(R.id.tv_time_of_work_order_create)
            .text = data.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(R.id.tv_remark_of_work_order)
            .text = data.remark
        activity.findViewById<TextView>(R.id.tv_state_of_work_order)
            .text = data.statusName
        activity.findViewById<TextView>(R.id.tv_time_of_send_order)
            .text = data.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(R.id.tv_person_of_service)
            .text = activity.formatPersons(data.engineers)
        activity.findViewById<TextView>(R.id.time_of_receive_work_order)
            .text = data.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(R.id.tv_time_of_sign)
            .text = data.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(R.id.time_of_complete)
            .text = data.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")
        // Both conditions must hold. A processing order with contentHidden set to 1 still hides
        // the button.
        if (data.status == OrderState.Processing.value && activity.contentHidden == 0) {
            activity.findViewById<TextView>(R.id.tv_send_orders).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(R.id.tv_send_orders).visibility = View.GONE
        }
    }
}
