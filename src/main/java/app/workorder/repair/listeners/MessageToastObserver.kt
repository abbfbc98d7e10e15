/*
 * Ends the fragment's refresh, then shows each emitted string as a short toast; the fragment must
 * be attached, or activity!! throws.
 */
package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitCompleteServiceFragment

class MessageToastObserver(private val fragment: RepairWaitCompleteServiceFragment) : Observer<String> {
    override fun onChanged(s: String) {
        fragment.finishRefresh()
        Toast.makeText(fragment.activity!!,s,Toast.LENGTH_SHORT).show()
    }
}
