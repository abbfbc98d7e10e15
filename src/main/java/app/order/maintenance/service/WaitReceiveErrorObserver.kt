package app.order.maintenance.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.service.MaintenanceWaitReceiveServiceFragment
import java.io.IOException
import retrofit2.HttpException

class WaitReceiveErrorObserver(val fragment: MaintenanceWaitReceiveServiceFragment) : Observer<Throwable> {

    override fun onChanged(it: Throwable?) {
        // Refreshing stops on every error. Only HTTP and I/O failures also show the network
        // error toast; any other throwable stays silent.
        fragment.finishRefreshAndLoadMore()
        if (it is HttpException || it is IOException) {
            Toast.makeText(fragment.activity!!, fragment.context!!.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
