package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitAuditServiceFragment
import retrofit2.HttpException

class InspectWaitAuditErrorObserver(private val fragment: InspectWaitAuditServiceFragment): Observer<Throwable> {
    override fun onChanged(error: Throwable?) {
        // Both refresh and load always end. Only an HttpException shows the network_error toast;
        // other throwables are silent.
        fragment.finishRefreshAndLoad()
        if (error is HttpException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
