package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitEvaluateAdminFragment.Companion.onRefreshComplete
import java.io.IOException
import retrofit2.HttpException

class MaintenanceWaitEvaluateErrorObserver(val fragment: MaintenanceWaitEvaluateAdminFragment) :
    Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        // The refresh completes for every error. Only HTTP and I/O failures get the
        // network-error toast; other throwables produce no message.
        fragment.onRefreshComplete()
        if (e is HttpException || e is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
