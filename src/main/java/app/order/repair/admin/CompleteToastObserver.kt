/*
 * Ends the refresh and load-more animations, then shows the emitted message as a short toast on
 * the fragment's activity.
 */
package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment

class CompleteToastObserver(private val fragment: RepairCompleteAdminFragment) : Observer<String> {

    override fun onChanged(msg: String?) {
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, msg, Toast.LENGTH_SHORT).show()
    }
}
