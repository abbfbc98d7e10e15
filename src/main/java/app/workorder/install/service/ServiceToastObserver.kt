/*
 * Each emitted message first ends the fragment's refresh and is then shown as is in a short toast
 * on its activity.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment

class ServiceToastObserver(val fragment: InstallWaitAuditServiceFragment) : Observer<String> {
    override fun onChanged(data: String) {
        fragment.finishRefreshing()
        Toast.makeText(fragment.activity!!, data, Toast.LENGTH_SHORT).show()
    }
}
