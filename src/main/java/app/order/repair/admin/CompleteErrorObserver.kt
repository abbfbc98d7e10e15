package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairCompleteAdminFragment
import java.io.IOException
import retrofit2.HttpException

class CompleteErrorObserver(private val fragment: RepairCompleteAdminFragment) : Observer<Throwable> {

    override fun onChanged(t: Throwable?) {
        // Refreshing always ends, but only HTTP and I/O failures show the network-error toast;
        // other throwables and null pass silently.
        fragment.finishRefreshAndLoadMore()
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
