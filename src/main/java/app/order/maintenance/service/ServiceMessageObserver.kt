/*
 * Ends the evaluate fragment's refresh and load, then shows each message as a short toast; a
 * fragment detached from its activity makes the !! throw.
 */
package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment

class ServiceMessageObserver(private val fragment: MaintenanceWaitEvaluateServiceFragment): Observer<String> {
    override fun onChanged(message: String) {
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
