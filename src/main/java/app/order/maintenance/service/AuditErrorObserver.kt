package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitAuditServiceFragment
import java.io.IOException
import retrofit2.HttpException

class AuditErrorObserver(val fragment: MaintenanceWaitAuditServiceFragment) : Observer<Throwable> {

    override fun onChanged(it: Throwable?) {
        // Refresh ends on every error. Only HTTP and I/O failures also show the network error
        // toast; other throwables stay silent.
        fragment.finishRefreshing()
        if (it is HttpException || it is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
