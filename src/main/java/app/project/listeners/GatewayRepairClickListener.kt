/*
 * Starts CreateRepairOrderActivity for the gateway shown in GatewayInfoFragment, copying its ids,
 * state, fault, addresses, last communication time and order info into the launch.
 */
package app.project.listeners

import android.view.View
import com.pelralia.siter.manager.model.vo.fullInstallAddress
import com.pelralia.siter.manager.ui.activitys.project.CreateRepairOrderActivity
import com.pelralia.siter.manager.ui.fragments.project.GatewayInfoFragment

class GatewayRepairClickListener(private val fragment: GatewayInfoFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Skipped when no gateway info is loaded. The null and true arguments are the same on
        // every launch, and the state is passed both as its raw value and as its string.
        fragment.getGatewayInfo()?.let { info ->
            CreateRepairOrderActivity.launch(fragment.activity!!,
                    info.projectId,
                    info.code,
                    info.state.value,
                    info.stateStr,
                    info.faultContent,
                    info.locationAddress,
                    info.fullInstallAddress,
                    null,
                    info.lastCommunicationTime,
                    info.orderInfo,
                    true)
        }
    }
}
