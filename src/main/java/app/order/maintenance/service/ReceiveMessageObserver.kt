/*
 * Ends the receive fragment's refresh and load more, then shows each message string as a short
 * toast; the fragment must be attached to an activity, or the !! throws.
 */
package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment

class ReceiveMessageObserver(private val fragment: MaintenanceWaitReceiveServiceFragment): Observer<String> {
    override fun onChanged(message: String) {
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
