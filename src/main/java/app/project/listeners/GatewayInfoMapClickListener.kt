/*
 * Opens a MapChooseDialog for the gateway shown in GatewayInfoFragment, using its latitude,
 * longitude and full install address.
 */
package app.project.listeners

import android.view.View
import app.dialog.listener.MapChooseDialog
import com.pelralia.siter.manager.model.vo.fullInstallAddress
import com.pelralia.siter.manager.ui.fragments.project.GatewayInfoFragment

class GatewayInfoMapClickListener(private val fragment: GatewayInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Does nothing while no gateway info is loaded; context!! throws if the fragment is
        // detached.
        fragment.getGatewayInfo()?.let { info ->
            MapChooseDialog(fragment.context!!,
                    info.latitude,
                    info.longitude,
                    info.fullInstallAddress).show()
        }
    }
}
