package app.workorder.repair.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.service.RepairWaitAuditServiceFragment
import java.io.IOException
import retrofit2.HttpException

class RepairWaitAuditErrorObserver(
    private val fragment: RepairWaitAuditServiceFragment
) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        fragment.finishRefresh()
        // Only HTTP and I/O failures show the network error toast; any other throwable, or null,
        // just ends the refresh without a message.
        if (e is HttpException || e is IOException) {
            Toast.makeText(
                fragment.activity ?: throw NullPointerException(),
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
