/*
 * Ends the refresh and load on the audit-waiting screen, then shows the emitted message as a short
 * toast.
 */
package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment

class InspectWaitAuditMessageObserver(private val fragment: InspectWaitAuditServiceFragment):
    Observer<String> {
    override fun onChanged(error: String?) {
        fragment.finishRefreshAndLoad()
        // This throws if the fragment has no activity at the time of the emission.
        Toast.makeText(fragment.activity!!,error,Toast.LENGTH_SHORT).show()
    }
}
