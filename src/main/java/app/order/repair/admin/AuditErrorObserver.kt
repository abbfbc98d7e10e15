package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitAuditAdminFragment
import java.io.IOException
import retrofit2.HttpException

class AuditErrorObserver(val fragment: RepairWaitAuditAdminFragment) : Observer<Throwable> {
    override fun onChanged(it: Throwable?) {
        fragment.finishRefreshAndLoadMore()
        // Loading always ends first, but only HTTP and I/O failures show the network_error toast;
        // any other throwable, or null, shows nothing.
        if (it is HttpException || it is IOException) {
            Toast.makeText(
                fragment!!.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
