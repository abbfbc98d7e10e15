package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceWaitAuditAdminFragment
import java.io.IOException
import retrofit2.HttpException

class MaintenanceWaitAuditErrorObserver(val fragment: MaintenanceWaitAuditAdminFragment) :
    Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        fragment.finishLoading()
        // Loading always ends. Only HTTP and I/O failures get the network-error toast; other
        // throwables are dropped without any message.
        if (e is HttpException || e is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
