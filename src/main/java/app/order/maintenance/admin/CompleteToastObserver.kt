/*
 * Shows each message the completed-orders view model emits as a short toast, after first stopping
 * the fragment's refresh and load-more animations.
 */
package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceCompleteAdminFragment

class CompleteToastObserver(private val fragment: MaintenanceCompleteAdminFragment) : Observer<String> {
    override fun onChanged(s: String) {
        //请求结束后，刷新无效
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(
            fragment.activity!!,
            s,
            Toast.LENGTH_SHORT
        ).show()
    }
}
