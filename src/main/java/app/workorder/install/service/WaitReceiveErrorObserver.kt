package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitReceiveServiceFragment
import java.io.IOException
import retrofit2.HttpException

class WaitReceiveErrorObserver(private val fragment: InstallWaitReceiveServiceFragment) :
    Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        // refreshDone runs for any error, null included; the network-error toast appears only for
        // an HTTP or I/O failure, other failures end silently.
        fragment.finishRefresh()
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
