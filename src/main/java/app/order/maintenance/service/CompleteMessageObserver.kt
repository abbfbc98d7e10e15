/*
 * Ends both refresh and load more, then shows each view-model message as a short toast; activity!!
 * throws once the fragment has no activity.
 */
package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceCompleteServiceFragment

class CompleteMessageObserver(val fragment: MaintenanceCompleteServiceFragment) : Observer<String> {

    override fun onChanged(it: String?) {
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, it, Toast.LENGTH_SHORT).show()
    }
}
