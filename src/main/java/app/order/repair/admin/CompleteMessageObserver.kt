/*
 * Shows each received message as a short toast after calling the fragment's finishRefresh, so any
 * running refresh ends once a reply arrives.
 */
package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment

class CompleteMessageObserver(val fragment: RepairWaitCompleteAdminFragment) : Observer<String> {

    override fun onChanged(it: String?) {
        fragment.finishRefresh()
        Toast.makeText(fragment!!.activity!!, it, Toast.LENGTH_SHORT).show()

    }
}
