/*
 * Fills the install order detail screen from one OrderDetailInstallData emission: the evaluation
 * block, order and project fields, status timeline times and the send-orders button. Each view is
 * looked up by id and overwritten on every emission, so a repeated emission fully refreshes what
 * is shown. The navigation icon gets a new InstallLocationListener bound to this observer and the
 * current data.
 */
package app.workorder.listeners

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.resources.ViewIds
import com.pelralia.siter.manager.model.enums.OrderState
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity

class InstallOrderDetailObserver2(
    @JvmField val activity: InstallOrderDetailActivity
) : Observer<OrderDetailInstallData> {

    override fun onChanged(data: OrderDetailInstallData) {
        // An evaluationTime of 0 counts as not yet evaluated and hides the whole evaluation
        // section. Any other value fills in the time, star rating and text.
        if(data.evaluationTime==0L){
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.GONE
        }
        else{
            activity.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.VISIBLE
            activity.findViewById<TextView>(ViewIds.tv_time_of_evaluate)
                .text = data.evaluationTime.formatDate("yyyy.MM.dd HH:mm:ss")
            // star is converted to Float for the RatingBar, so 4 becomes 4.0f.
            activity.findViewById<RatingBar>(ViewIds.rb_evaluate).rating = data.star.toFloat()
            activity.findViewById<TextView>(ViewIds.tv_content_of_evaluate)
                .text = data.evaluation
        }
        activity.findViewById<TextView>(ViewIds.tv_order_number).text = data.orderCode
        activity.findViewById<TextView>(ViewIds.tv_project).text = data.projectName
        // The address parts are joined with empty strings, so they run together with no spaces.
        activity.findViewById<TextView>(ViewIds.tv_project_address).text = data.country+""+data.province+""+data.city+""+data.region+""+data.address
        activity.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = data.remark

        //点击地址跳转导航
        activity.findViewById<ImageView>(ViewIds.iv_navigation)
            .setOnClickListener (InstallLocationListener(this, data))

        //设置工单状态相关
        activity.findViewById<TextView>(ViewIds.tv_time_of_work_order_create)
            .text = data.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        activity.findViewById<TextView>(ViewIds.tv_state_of_work_order)
            .text = data.statusName

        activity.findViewById<TextView>(ViewIds.tv_time_of_send_order)
            .text = data.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")

        activity.findViewById<TextView>(ViewIds.tv_person_of_service)
            .text = with(activity) { data.engineerName.joinPersonInfo() }

        activity.findViewById<TextView>(ViewIds.time_of_receive_work_order)
            .text = data.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")

        activity.findViewById<TextView>(ViewIds.tv_time_of_sign)
            .text = data.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")

        activity.findViewById<TextView>(ViewIds.time_of_complete)
            .text = data.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")

        // The send-orders button is visible only while status equals OrderState.Processing's
        // value. Any other status hides it.
        if(data.status == OrderState.Processing.value) {
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility = View.VISIBLE
        }else{
            activity.findViewById<TextView>(ViewIds.tv_send_orders).visibility = View.GONE
        }
    }
}
