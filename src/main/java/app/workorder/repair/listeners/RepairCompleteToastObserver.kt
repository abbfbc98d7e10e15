/*
 * Ends the fragment's refresh and shows each posted message as a short toast, throwing if the
 * fragment has no activity.
 */
package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairCompleteServiceFragment

class RepairCompleteToastObserver(
    private val fragment: RepairCompleteServiceFragment
) :
    Observer<String> {
    override fun onChanged(s: String?) {
        fragment.finishRefreshLayout()
        Toast.makeText(fragment.activity ?: throw NullPointerException(), s, Toast.LENGTH_SHORT).show()
    }
}
