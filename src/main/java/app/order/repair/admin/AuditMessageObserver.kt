/*
 * Shows each received message as a short toast, first ending the fragment's refresh and load-more
 * so that a reply also ends any loading.
 */
package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment

class AuditMessageObserver(val fragment: RepairWaitAuditAdminFragment) : Observer<String>{
    override fun onChanged(it: String?) {
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, it, Toast.LENGTH_SHORT).show()

    }

}
