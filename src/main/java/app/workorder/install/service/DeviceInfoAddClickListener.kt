/*
 * Opens InstallAddDeviceActivity from the device-info fragment and copies the id, projectId and
 * projectName extras from the host activity's intent into the new intent.
 */
package app.workorder.install.service

import android.content.Intent
import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment

class DeviceInfoAddClickListener(private val deviceInfoFragment: InstallDeviceInfoFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(deviceInfoFragment.activity, InstallAddDeviceActivity::class.java)
        // activity!! throws if the fragment is detached, and an extra that is absent from the host
        // intent is passed on as null.
        intent.putExtra("id", deviceInfoFragment.activity!!.intent.getStringExtra("id"))
        intent.putExtra("projectId", deviceInfoFragment.activity!!.intent.getStringExtra(
                "projectId"
            ))
        intent.putExtra(
            "projectName",
            deviceInfoFragment.activity!!.intent.getStringExtra("projectName")
        )
        deviceInfoFragment.startActivity(intent)
    }

}
