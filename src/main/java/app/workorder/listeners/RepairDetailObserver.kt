/*
 * Fills the repair evaluation screen from one OrderDetailRepairData update. It sets the completion
 * type, up to three device photos, the order, device and address fields, the dispatch timeline and
 * a navigation button, then scrolls to the bottom. Each update writes straight into the views, so
 * a later update replaces what an earlier one showed, except for fields the code skips.
 */
package app.workorder.listeners

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.common.util.scrollToBottom
import app.common.util.setImgUrl
import app.resources.ViewIds
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.vo.OrderDetailRepairData
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity

/**
 * activity is a public field, not a private one, so any code holding this observer can reach it,
 * including the click listener below that receives this.
 */
class RepairDetailObserver(
        @JvmField val activity: RepairOrderEvaluateActivity
) : Observer<OrderDetailRepairData> {
    
    override fun onChanged(t: OrderDetailRepairData) {
        // Only "change" and "repair" are handled. Any other completeType leaves both the type
        // label and the changed-device number as they were.
        when(t.completeType){
            //更换
            "change" -> {
                activity.findViewById<TextView>(ViewIds.tv_repair_complete_type).text = activity.resources.getString(
                        R.string.change
                )
                activity.findViewById<TextView>(ViewIds.tv_changed_device_number).text = t.deviceCode
            }
            //维修
            "repair" -> {
                activity.findViewById<TextView>(ViewIds.tv_repair_complete_type).text = activity.resources.getString(
                        R.string.repair
                )
                activity.findViewById<TextView>(ViewIds.tv_changed_device_number).text = "-"
            }
                
        }
        
        //设备图片
        val imgUrls = t.images.split(",")
        // URLs map to the three image views by index, so a URL past the third is ignored. Views
        // beyond the URL count are not touched and keep their previous image.
        for(i in  imgUrls.indices){
            val view: ImageView? = when(i){
                0 -> activity.findViewById<ImageView>(ViewIds.iv_device_pic1)
                1 -> activity.findViewById<ImageView>(ViewIds.iv_device_pic2)
                2 -> activity.findViewById<ImageView>(ViewIds.iv_device_pic3)
                else -> null
            }
            
            view?.setImgUrl(imgUrls[i])
        }
        
        activity.findViewById<TextView>(ViewIds.tv_order_number).text = t.orderCode
        activity.findViewById<TextView>(ViewIds.tv_remark).text = t.completeRemark
        activity.findViewById<TextView>(ViewIds.tv_subordinate_to_the_project).text = t.projectName
        activity.findViewById<TextView>(ViewIds.tv_device_number).text = t.deviceCode
        activity.findViewById<TextView>(ViewIds.tv_device_name).text = t.deviceName
        activity.findViewById<TextView>(ViewIds.tv_produce_model).text = t.deviceModel
        // The address parts are joined with no separator, country first.
        activity.findViewById<TextView>(ViewIds.tv_install_address).text = "${t.country}${t.province}${t.city}${t.region}${t.address}"
        activity.findViewById<TextView>(ViewIds.tv_room_number).text = t.roomNo
        // Each update replaces the previous click listener with a new one built from this observer
        // and the current data, so navigation always uses the latest order.
        activity.findViewById<ImageView>(ViewIds.iv_navigation).setOnClickListener(RepairOrderDetailMapClickListener(this,
            t
        ))
        activity.findViewById<TextView>(ViewIds.tv_repair_content).text = t.faultInfo
        // All five timestamps use the same yyyy.MM.dd HH:mm pattern.
        activity.findViewById<TextView>(ViewIds.tv_time_of_fault_happened).text = t.reportTime.formatDate("yyyy.MM.dd HH:mm")
        activity.findViewById<TextView>(ViewIds.tv_create_time_of_work_order).text = t.createTime.formatDate("yyyy.MM.dd HH:mm")
        activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = t.remark
        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = t.statusName
        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order).text = t.assignTime.formatDate("yyyy.MM.dd HH:mm")
        activity.findViewById<TextView>(ViewIds.tv_person_of_service).text = activity.joinPersonInfo(t.engineers)
        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order).text = t.receiveTime.formatDate("yyyy.MM.dd HH:mm")
        activity.findViewById<TextView>(ViewIds.tv_time_of_sign).text = t.signInTime.formatDate("yyyy.MM.dd HH:mm")
        activity.findViewById<TextView>(ViewIds.time_of_complete).text = t.completeTime.formatDate("yyyy.MM.dd HH:mm")
        
        // Scrolling runs last, after every view has been filled.
        scrollToBottom(activity.findViewById<NestedScrollView>(ViewIds.scrollView))
    }
}
