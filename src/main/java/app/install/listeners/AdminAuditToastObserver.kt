/*
 * Shows an observed message String as a short toast, after first calling finishRefreshAndLoad so
 * the refresh and load animations do not keep running.
 */
package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment

class AdminAuditToastObserver(private val fragment: InstallWaitAuditAdminFragment) :
    Observer<String> {

    override fun onChanged(s: String) {
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }
}
