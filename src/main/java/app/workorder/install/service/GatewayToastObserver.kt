/*
 * Shows an observed message as a short toast, first calling finishRefreshing so the gateway list's
 * refresh animation stops.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment

class GatewayToastObserver(
    private val fragment: InstallGatewayInfoFragment,
) : Observer<String> {
    override fun onChanged(s: String) {
        fragment.finishRefreshing()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }

}
