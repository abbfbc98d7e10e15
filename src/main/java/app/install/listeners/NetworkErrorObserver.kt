package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitAuditAdminFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * Refreshing always stops. Only HTTP and I/O failures produce the network-error toast, and
 * `activity!!` needs an attached fragment.
 */
class NetworkErrorObserver(val fragment: InstallWaitAuditAdminFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        fragment.finishRefreshAndLoad()
        if (e is HttpException || e is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
