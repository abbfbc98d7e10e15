/*
 * Ends the refresh or load-more animation of RepairWaitEvaluateServiceFragment, then shows the
 * received message as a short toast. If no activity is attached, a NullPointerException is thrown
 * instead.
 */
package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitEvaluateServiceFragment

class RepairEvaluateErrorObserver(private val fragment: RepairWaitEvaluateServiceFragment) : Observer<String> {

    override fun onChanged(error: String?) {
        fragment.finishRefreshing()
        Toast.makeText(fragment.activity ?: throw NullPointerException(), error, Toast.LENGTH_SHORT).show()
    }
}
