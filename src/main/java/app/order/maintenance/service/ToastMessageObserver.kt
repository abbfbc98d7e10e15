/*
 * Calls the fragment's finishRefreshAndLoad, then shows the received string in a short toast on
 * the fragment's activity, which must be attached.
 */
package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment

class ToastMessageObserver(private val fragment: MaintenanceWaitCompleteServiceFragment) : Observer<String> {

    override fun onChanged(s: String?) {
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }

}
