package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitEvaluateServiceFragment
import java.io.IOException
import retrofit2.HttpException

class InspectEvaluateErrorObserver(private val fragment: InspectWaitEvaluateServiceFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        fragment.finishRefreshAndLoadMore()
        // Only HTTP and I/O failures show the network-error toast; any other throwable, or null,
        // just finishes the refresh without a message.
        if (e is HttpException || e is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
