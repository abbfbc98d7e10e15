package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitCompleteAdminFragment
import java.io.IOException
import retrofit2.HttpException

class CompleteErrorObserver2(val fragment: RepairWaitCompleteAdminFragment) : Observer<Throwable> {

    override fun onChanged(it: Throwable?) {
        fragment.finishRefresh()

        // Refresh always ends first; only HTTP and I/O failures show the network_error toast,
        // while other throwables or null show nothing.
        if (it is HttpException || it is IOException) {
            Toast.makeText(
                fragment.activity!!,
                fragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }
}
