/*
 * Ends the wait-evaluate fragment's refresh and shows each observed string as a short toast;
 * activity!! throws if the fragment is detached.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment

class WaitEvaluateMessageObserver(private val waitEvaluateFragment: InstallWaitEvaluateServiceFragment) :
    Observer<String> {
    override fun onChanged(t: String) {
        waitEvaluateFragment.finishRefresh()
        Toast.makeText(waitEvaluateFragment.activity!!, t, Toast.LENGTH_SHORT).show()
    }
}
