package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitCompleteServiceFragment
import java.io.IOException
import retrofit2.HttpException

class NetworkErrorObserver(private val fragment: MaintenanceWaitCompleteServiceFragment) :
    Observer<Throwable> {

    override fun onChanged(e: Throwable?) {
        // Every error stops the refresh, but only HTTP and I/O failures show a toast; other
        // throwables pass silently.
        fragment.finishRefreshAndLoad()
        if (e is HttpException || e is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }

}
