/*
 * Ends the refresh or load-more animation of RepairWaitReceiveServiceFragment and shows the
 * message as a short toast. It throws NullPointerException when no activity is attached.
 */
package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitReceiveServiceFragment

class RepairReceiveErrorObserver(private val fragment: RepairWaitReceiveServiceFragment) : Observer<String> {

    override fun onChanged(error: String?) {
        fragment.finishRefreshing()
        Toast.makeText(fragment.activity ?: throw NullPointerException(), error, Toast.LENGTH_SHORT).show()
    }
}
