/*
 * Calls finishRefresh on the fragment and shows each observed string as a short toast; the
 * fragment must still be attached to an activity.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment

class WaitReceiveToastObserver(private val fragment: InstallWaitReceiveServiceFragment) :
    Observer<String> {
    override fun onChanged(it: String?) {
        fragment.finishRefresh()
        Toast.makeText(fragment.activity!!, it, Toast.LENGTH_SHORT).show()
    }
}
