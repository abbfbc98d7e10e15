/*
 * Stops the fragment's refreshing and shows each posted message as a short toast; activity!! needs
 * the fragment to be attached.
 */
package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment

class ToastMessageObserver(val fragment: InspectWaitCompleteServiceFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        fragment.finishRefreshing()
        Toast.makeText(fragment.activity!!, s, Toast.LENGTH_SHORT).show()
    }
}
