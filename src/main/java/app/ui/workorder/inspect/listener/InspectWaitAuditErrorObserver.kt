package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import java.io.IOException
import retrofit2.HttpException

class InspectWaitAuditErrorObserver(private val fragment: InspectWaitAuditServiceFragment): Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        // Both refresh and load always end. Only HTTP and I/O failures show the network_error
        // toast; other throwables are silent.
        fragment.finishRefreshAndLoad()
        if (error is HttpException || error is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
