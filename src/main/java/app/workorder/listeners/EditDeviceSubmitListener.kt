/*
 * On click, asks the view model to load the gateway list for the intent's "projectId" extra, then
 * shows the loading indicator.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity

class EditDeviceSubmitListener(
    private val activity: EditDeviceActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.loadGatewayList(activity.intent.getStringExtra("projectId"))
        activity.showLoading()
    }
}
