/*
 * Renders an inspection order's detail screen each time its LiveData emits. Every emission writes
 * the whole screen again, including evaluation, sites list, up to three photos, counts, address,
 * timestamps, engineers and the send-orders button. It also rebinds the navigation icon to a new
 * map listener that carries this data.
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
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderInspectSitesAdapter
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity

class InspectOrderDetailObserver(@JvmField val activity: InspectOrderDetailActivity) :
    Observer<OrderDetailInspectData> {
    override fun onChanged(orderInspectInfo: OrderDetailInspectData) {
        // An evaluationTime of 0 is treated as not yet evaluated, so the evaluation block is
        // hidden and its fields are left untouched.
        if (orderInspectInfo.evaluationTime == 0L) {
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.GONE
        } else {
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_time_of_evaluate).text =
                orderInspectInfo.evaluationTime.formatDate("yyyy.MM.dd HH:mm:ss")
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating = orderInspectInfo.star.toFloat()
            activity.findViewById<TextView>(ViewIds.tv_content_of_evaluate).text = orderInspectInfo.evaluation
        }
        // A new layout manager and adapter are built on every change, so the sites list always
        // shows a fresh copy of the latest sites.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
            OrderInspectSitesAdapter(activity, orderInspectInfo.sites.toMutableList(), false)
        // Images come as one comma-separated string. Only indexes 0 to 2 map to the three picture
        // views, and extra entries are ignored. Empty segments are skipped. For example, "a,,b"
        // loads a into pic1 and b into pic3, and pic2 keeps whatever it showed before. A null
        // string leaves all three views unchanged.
        orderInspectInfo.images?.split(",")?.let {
            for (i in it.indices) {
                when (i) {
                    0 -> {
                        if (it[0].length > 0) {
                            activity.findViewById<ImageView>(ViewIds.iv_device_pic1).setImgUrl(it[0])
                        }
                    }
                    1 -> {
                        if (it[1].length > 0) {
                            activity.findViewById<ImageView>(ViewIds.iv_device_pic2).setImgUrl(it[1])
                        }
                    }
                    2 -> {
                        if (it[2].length > 0) {
                            activity.findViewById<ImageView>(ViewIds.iv_device_pic3).setImgUrl(it[2])
                        }
                    }
                }
            }
        }
        // The order number view is looked up inside the inspection-detail container, not directly
        // on the activity.
        activity.findViewById<View>(ViewIds.view_inspection_detail).apply {
            findViewById<TextView>(ViewIds.tv_order_number).text = orderInspectInfo.orderCode
        }
        activity.findViewById<TextView>(ViewIds.tv_gateway_need_to_inspect).text = orderInspectInfo.gatewayNum.toString()
        activity.findViewById<TextView>(ViewIds.tv_sub_device_need_to_inspect).text = orderInspectInfo.childNum.toString()
        activity.findViewById<TextView>(ViewIds.tv_device_need_to_inspect).text = orderInspectInfo.deviceNum.toString()
        activity.findViewById<TextView>(ViewIds.tv_remark).text = orderInspectInfo.inspectRemark
        activity.findViewById<TextView>(ViewIds.tv_project).text = orderInspectInfo.projectName
        // The address parts are joined with no separator between them.
        activity.findViewById<TextView>(ViewIds.tv_project_address).text =
            orderInspectInfo.country + orderInspectInfo.province + orderInspectInfo.city + orderInspectInfo.region + orderInspectInfo.address
        // A new map click listener is attached on each change, so navigation always uses the
        // latest order data.
        activity.findViewById<ImageView>(ViewIds.iv_navigation)
            .setOnClickListener(InspectOrderDetailMapClickListener(this, orderInspectInfo))
        activity.findViewById<TextView>(ViewIds.tv_time_of_work_order_create).text =
            orderInspectInfo.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = orderInspectInfo.remark
        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = orderInspectInfo.statusName
        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order).text =
            orderInspectInfo.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_person_of_service).text =
            activity.formatPersons(orderInspectInfo.engineers)
        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order).text =
            orderInspectInfo.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_time_of_sign).text =
            orderInspectInfo.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.time_of_complete).text =
            orderInspectInfo.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")
        // Send-orders is shown only when the order is Processing and the activity's contentHidden
        // is 0; any other combination hides it.
        if (orderInspectInfo.status == OrderState.Processing.value && activity.contentHidden == 0) {
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility = View.GONE
        }

    }
}
