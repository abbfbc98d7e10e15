/*
 * Ends the fragment's refresh and shows each posted message as a short toast; activity!! requires
 * the fragment to be attached.
 */
package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment

class ToastMessageObserver(val fragment: InstallWaitEvaluateAdminFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        fragment.finishRefresh()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }
}
