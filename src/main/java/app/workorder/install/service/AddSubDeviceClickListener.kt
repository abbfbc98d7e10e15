/*
 * On a click, opens InstallAddDeviceActivity carrying the id, gatewayId, gatewayName, projectId
 * and projectName string extras copied from the fragment's host activity intent.
 */
package app.workorder.install.service

import android.content.Intent
import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment

class AddSubDeviceClickListener(private val fragment: InstallSubDeviceInfoFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.activity, InstallAddDeviceActivity::class.java)
        // The fragment must be attached, since activity is asserted non-null; an extra missing
        // from the host intent is forwarded as null.
        intent.putExtra("id", fragment.activity!!.intent.getStringExtra("id"))
        intent.putExtra("gatewayId", fragment.activity!!.intent.getStringExtra("gatewayId"))
        intent.putExtra("gatewayName", fragment.activity!!.intent.getStringExtra("gatewayName"))
        intent.putExtra("projectId", fragment.activity!!.intent.getStringExtra("projectId"))
        intent.putExtra("projectName", fragment.activity!!.intent.getStringExtra("projectName"))
        fragment.startActivity(intent)
    }
}
