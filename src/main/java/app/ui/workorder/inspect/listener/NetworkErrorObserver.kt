package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitCompleteServiceFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * Stops refreshing for every error, but only HTTP and I/O failures show a toast. Other
 * throwables pass silently.
 */
class NetworkErrorObserver(val fragment: InspectWaitCompleteServiceFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        fragment.finishRefreshing()
        // Requires an attached fragment because of `activity!!`.
        if (e is HttpException || e is IOException) {
            Toast.makeText(
                fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
