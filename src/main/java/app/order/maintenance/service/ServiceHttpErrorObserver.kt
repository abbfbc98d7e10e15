package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitEvaluateServiceFragment
import java.io.IOException
import retrofit2.HttpException

class ServiceHttpErrorObserver(private val fragment: MaintenanceWaitEvaluateServiceFragment): Observer<Throwable> {
    override fun onChanged(error: Throwable) {
        fragment.finishRefreshAndLoad()
        // Only HTTP and I/O failures show the network error toast; any other error just ends
        // refreshing and loading silently.
        if (error is HttpException || error is IOException) {
            Toast.makeText(
                fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
