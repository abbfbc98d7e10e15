/*
 * Opens InstallAddGatewayActivity on click, passing on the id, projectId and projectName string
 * extras from the hosting activity's own intent.
 */
package app.workorder.install.service

import android.content.Intent
import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewayAddClickListener(
    private val fragment: InstallGatewayInfoFragment,
) : View.OnClickListener{
    override fun onClick(view: View?) {
        val intent = Intent(fragment.activity, InstallAddGatewayActivity::class.java)
        // getStringExtra returns null for a missing key, and putExtra then stores that null under
        // the same key.
        intent.putExtra("id", fragment.activity!!.intent.getStringExtra("id"))
        intent.putExtra("projectId", fragment.activity!!.intent.getStringExtra("projectId"))
        intent.putExtra("projectName", fragment.activity!!.intent.getStringExtra("projectName"))
        fragment.startActivity(intent)
    }
}
