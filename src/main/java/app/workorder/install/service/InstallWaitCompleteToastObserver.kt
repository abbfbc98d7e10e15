/*
 * Shows each view-model message as a short toast after ending the refresh animation.
 */
package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitCompleteServiceFragment

internal class InstallWaitCompleteToastObserver(
    private val fragment: InstallWaitCompleteServiceFragment
) : Observer<String?> {

    public override fun onChanged(s: String?) {
        // Runs before the toast so the spinner stops.
        fragment.finishRefresh()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }
}
