/*
 * Fills the basic-info fragment's views from each emitted install order detail: order, project and
 * address texts, formatted timestamps and the service person line. It also sets a
 * NavigationClickListener, built from this observer and the data, on the navigation icon so the
 * icon opens a map chooser for that order's location. The evaluation block is shown or hidden on
 * every emission.
 */
package app.workorder.install.service

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.util.formatDate
import app.resources.ViewIds
import com.pelralia.siter.manager.model.vo.OrderDetailInstallData
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallBasicInfoFragment

class OrderDetailObserver(val fragment: InstallBasicInfoFragment) : Observer<OrderDetailInstallData> {

    override fun onChanged(data: OrderDetailInstallData) {
        fragment.view!!.findViewById<TextView>(ViewIds.tv_order_number).text = data.orderCode
        fragment.view!!.findViewById<TextView>(ViewIds.tv_project).text = data.projectName
        // The address parts are joined from country down to street address with no separator
        // between them.
        fragment.view!!.findViewById<TextView>(ViewIds.tv_project_address).text = data.country + data.province + data.city + data.region + data.address
        // Each emission sets a new listener, replacing the previous one, so the icon navigates
        // with the latest detail.
        fragment.view!!.findViewById<ImageView>(ViewIds.iv_navigation).setOnClickListener(
                NavigationClickListener(this, data)
        )

        fragment.view!!.findViewById<TextView>(ViewIds.tv_time_of_work_order_create).text = data.createTime.formatDate("yyyy.MM.dd HH:mm:ss")
        fragment.view!!.findViewById<TextView>(ViewIds.tv_remark_of_work_order).text = data.remark
        fragment.view!!.findViewById<TextView>(ViewIds.tv_state_of_work_order).text = data.statusName
        fragment.view!!.findViewById<TextView>(ViewIds.tv_time_of_send_order).text = data.assignTime.formatDate("yyyy.MM.dd HH:mm:ss")
        fragment.view!!.findViewById<TextView>(ViewIds.tv_person_of_service).text = fragment.joinPersonInfo(data.engineerName)

        fragment.view!!.findViewById<TextView>(ViewIds.time_of_receive_work_order).text = data.receiveTime.formatDate("yyyy.MM.dd HH:mm:ss")
        fragment.view!!.findViewById<TextView>(ViewIds.tv_time_of_sign).text = data.signInTime.formatDate("yyyy.MM.dd HH:mm:ss")
        fragment.view!!.findViewById<TextView>(ViewIds.time_of_complete).text = data.completeTime.formatDate("yyyy.MM.dd HH:mm:ss")

        // An evaluationTime of zero means no evaluation, so the whole block is hidden and its
        // fields keep their old contents. Otherwise the time, star rating and evaluation text are
        // filled and the block is shown.
        if(data.evaluationTime==0L){
            fragment.view!!.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.GONE
        }else{
            fragment.view!!.findViewById<View>(ViewIds.view_evaluate_info).visibility = View.VISIBLE
            fragment.view!!.findViewById<TextView>(ViewIds.tv_time_of_evaluate).text = data.evaluationTime.formatDate("yyyy.MM.dd HH:mm:ss")
            fragment.view!!.findViewById<RatingBar>(ViewIds.rb_evaluate).rating = data.star.toFloat()
            fragment.view!!.findViewById<TextView>(ViewIds.tv_content_of_evaluate).text = data.evaluation
        }


    }
}
