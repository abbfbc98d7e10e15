/*
 * Fills the inspection evaluation screen from each emitted OrderDetailInspectData. It rebuilds the
 * site list, loads up to three images from a comma-separated string and fills the order, project,
 * count, remark, status and engineer fields. It sets dates with one pattern and attaches a
 * navigation click listener that holds this emission's data. Once every view is set, it scrolls
 * the page to the bottom.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.formatDate
import app.common.util.scrollToBottom
import app.common.util.setImgUrl
import app.resources.ViewIds
import com.pelralia.siter.manager.adapter.OrderInspectSitesAdapter
import com.pelralia.siter.manager.model.vo.OrderDetailInspectData
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity

class InspectOrderDetailObserver2 constructor(val activity:InspectOrderEvaluateActivity):Observer<OrderDetailInspectData> {


    override fun onChanged(data: OrderDetailInspectData) {

        // A new layout manager and a new adapter are created on every emission, so the list is
        // replaced rather than updated in place. The adapter gets a mutable copy of sites.
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
        OrderInspectSitesAdapter(activity, data.sites.toMutableList(), false)

        // Only the first three images are shown.
        val dataList = data.images.split(",")
        // Indices above 2 match no branch, so "a,b,c,d" fills three slots and drops d. With fewer
        // entries, the remaining ImageViews keep what they showed before. An empty images string
        // splits into one empty entry, which goes to the first slot.
        dataList.indices.forEach{
            when (it) {
                0 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic1).setImgUrl( dataList[0])
                }
                1 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic2).setImgUrl( dataList[1])
                }
                2 -> {
                    activity.findViewById<ImageView>(ViewIds.iv_device_pic3).setImgUrl( dataList[2])
                }
            }
        }
        // tv_order_number is looked up inside view_inspection_detail, not across the whole
        // activity.
        activity.findViewById<View>(ViewIds.view_inspection_detail)
            .findViewById<TextView>(ViewIds.tv_order_number).text = data.orderCode

        activity.findViewById<TextView>(ViewIds.tv_gateway_need_to_inspect)
            .text = data.gatewayNum.toString()

        activity.findViewById<TextView>(ViewIds.tv_sub_device_need_to_inspect)
            .text = data.childNum.toString()

        activity.findViewById<TextView>(ViewIds.tv_device_need_to_inspect)
            .text = data.deviceNum.toString()

        activity.findViewById<TextView>(ViewIds.tv_remark)
            .text = data.inspectRemark

        activity.findViewById<TextView>(ViewIds.tv_project)
            .text = data.projectName

        // The address parts are joined from country down to street address, with no separators.
        activity.findViewById<TextView>(ViewIds.tv_project_address)
            .text = data.country + data.province + data.city + data.region + data.address

        // The listener gets this observer and the current data, so a tap uses the address from the
        // latest emission.
        activity.findViewById<ImageView>(ViewIds.iv_navigation)
            .setOnClickListener(InspectOrderDetailPageMapListener(this, data))

        // Every timestamp below is passed through formatDate with this same yyyy.MM.dd HH:mm
        // pattern.
        activity.findViewById<TextView>(ViewIds.tv_time_of_work_order_create)
            .text = data.createTime.formatDate("yyyy.MM.dd HH:mm")



        activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order)
            .text = data.remark

        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order)
            .text = data.statusName

        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order)
            .text = data.assignTime.formatDate("yyyy.MM.dd HH:mm")


        activity.findViewById<TextView>(ViewIds.tv_person_of_service)
            .text = activity.formatPersons(data.engineers)

        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order)
            .text = data.receiveTime.formatDate("yyyy.MM.dd HH:mm")

        activity.findViewById<TextView>(ViewIds.tv_time_of_sign)
            .text = data.signInTime.formatDate("yyyy.MM.dd HH:mm")

        activity.findViewById<TextView>(ViewIds.time_of_complete)
            .text = data.completeTime.formatDate("yyyy.MM.dd HH:mm")

        // The scroll runs last, after all content above has been set.
        val scrollView = activity.findViewById<NestedScrollView>(ViewIds.scrollView)
        scrollToBottom(scrollView)
    }
}
