/*
 * Shows each message the going-orders view model emits as a short toast, after first stopping the
 * fragment's loading.
 */
package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment

class GoingToastObserver(private val fragment: MaintenanceGoingAdminFragment):Observer<String> {
    override fun onChanged(it: String) {
        //请求结束后，刷新无效
        fragment.finishLoading()
        Toast.makeText(
            fragment.activity!!,
            it,
            Toast.LENGTH_SHORT
        ).show()
    }
}
