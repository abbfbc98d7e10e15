/*
 * Removes the adapter item named by the observed Int; unlike the admin and receive count
 * observers, it starts no refresh afterwards.
 */
package app.workorder.install.service

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewayCountObserver(
    private val fragment: InstallGatewayInfoFragment,
) : Observer<Int>{
    override fun onChanged(integer: Int?) {
        fragment.adapter.removeItem(integer!!)
    }

}
