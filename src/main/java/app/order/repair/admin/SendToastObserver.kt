/*
 * Ends the loading indicator, then shows the emitted message as a short toast; activity!! throws
 * if the fragment is detached.
 */
package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment

class SendToastObserver(private val fragment: RepairWaitSendAdminFragment) : Observer<String> {

    override fun onChanged(msg: String?) {
        fragment.finishLoading()
        Toast.makeText(fragment.activity!!, msg, Toast.LENGTH_SHORT).show()
    }
}
