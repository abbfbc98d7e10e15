/*
 * Fills the repair order detail screen from each OrderDetailRepairData the observer receives. Each
 * field is written straight into its view, looked up by id on the activity, so every emission
 * overwrites what an earlier one showed, except where a branch below skips a view. Timestamps are
 * formatted as yyyy.MM.dd HH:mm:ss, and several optional blocks are shown or hidden based on the
 * data. The navigation icon gets a fresh click listener bound to the current order.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.common.util.setImgUrl
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderDetailRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity

/**
 * The activity is a public JVM field here, unlike the private references in the other listeners.
 * This observer itself is what gets passed to the location click listener.
 */
class RepairOrderDetailObserver(
    @JvmField val activity: RepairOrderDetailActivity,
) : Observer<OrderDetailRepairData> {
    override fun onChanged(data: OrderDetailRepairData) {
        // A completeType other than "repair" or "change" matches neither branch, so both views
        // keep whatever text they already had.
        when (data.completeType) {
            "repair" -> {
                activity.findViewById<TextView>(ViewIds.tv_repair_complete_type).text =
                    activity.resources.getString(R.string.repair)
                activity.findViewById<TextView>(ViewIds.tv_changed_device_number).text = ""
            }
            "change" -> {
                activity.findViewById<TextView>(ViewIds.tv_repair_complete_type).text =
                    activity.resources.getString(R.string.change)
                activity.findViewById<TextView>(ViewIds.tv_changed_device_number).text =
                    data.changeDeviceCode
            }
        }

        // An evaluationTime of 0 is treated as not evaluated: the whole evaluation block is
        // hidden, and its time, stars and text are not written.
        if (data.evaluationTime == 0L) {
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.GONE
        } else {
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_time_of_evaluate).text =
                data.evaluationTime.formatDate("yyyy.MM.dd HH:mm:ss")
            // The stored star number becomes a float rating, so 4 shows as 4.0.
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating = data.star.toFloat()
            activity.findViewById<TextView>(ViewIds.tv_content_of_evaluate).text =
                data.evaluation
        }

        //订单基本信息
        activity.findViewById<TextView>(ViewIds.tv_order_number).text = data.orderCode
        activity.findViewById<TextView>(ViewIds.tv_device_state).text = data.deviceStateName
        activity.findViewById<TextView>(ViewIds.tv_remark).text = data.completeRemark

        //设备基础信息
        activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_project).text =
            data.projectName
        activity.findViewById<TextView>(ViewIds.tv_device_number).text = data.deviceCode
        // Images arrive as one comma-separated string. Only the first three entries are used, and
        // empty entries are skipped, so "a.jpg,,c.jpg" fills pic1 and pic3 and leaves pic2 as it
        // was. An empty string splits into one empty entry and loads nothing.
        val images = data.images.split(",")
        for (index in images.indices) {
            when (index) {
                0 -> {
                    if (images[0].isNotEmpty()) {
                        activity.findViewById<ImageView>(ViewIds.iv_device_pic1)
                            .setImgUrl(images[0])
                    }
                }
                1 -> {
                    if (images[1].isNotEmpty()) {
                        activity.findViewById<ImageView>(ViewIds.iv_device_pic2)
                            .setImgUrl(images[1])
                    }
                }
                2 -> {
                    if (images[2].isNotEmpty()) {
                        activity.findViewById<ImageView>(ViewIds.iv_device_pic3)
                            .setImgUrl(images[2])
                    }
                }
            }
        }
        activity.findViewById<TextView>(ViewIds.tv_device_name).text = data.deviceName
        activity.findViewById<TextView>(ViewIds.tv_produce_model).text = data.deviceModelName

        //设备安装信息
        activity.findViewById<TextView>(ViewIds.tv_install_address).text =
            data.country + data.province + data.city + data.region + data.address
        activity.findViewById<TextView>(ViewIds.tv_room_number).text = data.roomNo
        // A new listener is attached on each emission, carrying this observer and the current
        // data, so a tap always acts on the latest order.
        activity.findViewById<ImageView>(ViewIds.iv_navigation)
            .setOnClickListener(RepairLocationMapClickListener(this, data))

        //故障信息
        activity.findViewById<TextView>(ViewIds.tv_repair_content).text = data.faultInfo
        activity.findViewById<TextView>(ViewIds.tv_time_of_fault_happened).text =
            data.reportTime.formatDate("yyyy.MM.dd HH:mm:ss")

        //过程记录
        activity.findViewById<TextView>(ViewIds.tv_create_time_of_work_order).text =
            data.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = data.remark
        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = data.statusName
        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order).text =
            data.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_person_of_service).text =
            activity.joinPersonInfo(data.engineers)
        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order).text =
            data.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_time_of_sign).text =
            data.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.time_of_complete).text =
            data.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")

        //发单按钮
        if (data.status == OrderState.PendingAssign.value && activity.contentHidden == 0
        ) {
            // The send-orders button appears only when the order is still pending assignment and
            // the activity's contentHidden is 0. Any other status or flag value hides it.
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility =
                View.GONE
        }
    }
}
