package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import retrofit2.HttpException

class NetworkErrorObserver(private val fragment: MaintenanceWaitCompleteServiceFragment) :
    Observer<Throwable> {

    override fun onChanged(e: Throwable?) {
        // Every error stops the refresh, but only HttpException shows a toast; other throwables
        // pass silently.
        fragment.finishRefreshAndLoad()
        if (e is HttpException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }

}
