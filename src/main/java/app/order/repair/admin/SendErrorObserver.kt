package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitSendAdminFragment
import java.io.IOException
import retrofit2.HttpException

class SendErrorObserver(private val fragment: RepairWaitSendAdminFragment) : Observer<Throwable> {

    override fun onChanged(t: Throwable?) {
        // Loading always ends, but only HTTP and I/O failures show the network-error toast; other
        // throwables and null pass silently.
        fragment.finishLoading()
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
