/*
 * Handles a click by opening InstallAddDeviceActivity with the host screen's work-order id and
 * project id and name, the gateway id given at construction, and the gateway name typed into the
 * form.
 */
package app.workorder.listeners

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.resources.ViewIds
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class AddDeviceClickListener(
    private val host: InstallAddGatewayContinueObserver,
    private val gatewayId: String
): View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(host.activity, InstallAddDeviceActivity::class.java)
        intent.putExtra("id", host.activity.intent.getStringExtra("id"))
        //网关id
        intent.putExtra("gatewayId", gatewayId)
        intent.putExtra("gatewayName", host.activity.findViewById<EditText>(ViewIds.tv_gateway_name).text.toString())
        //项目id
        intent.putExtra("projectId", host.activity.intent.getStringExtra("projectId"))
        intent.putExtra("projectName", host.activity.intent.getStringExtra("projectName"))
        host.activity.startActivity(intent)
        // finish runs after startActivity, so the device screen replaces this one, and going back
        // from it skips this screen.
        host.activity.finish()
    }
}
