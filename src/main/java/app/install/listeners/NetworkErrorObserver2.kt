package app.install.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.admin.InstallWaitEvaluateAdminFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * Every error ends refreshing, but only HTTP and I/O failures are reported. `activity!!`
 * requires an attached fragment.
 */
class NetworkErrorObserver2(val fragment: InstallWaitEvaluateAdminFragment) : Observer<Throwable> {
    override fun onChanged(e: Throwable?) {
        fragment.finishRefresh()
        if (e is HttpException || e is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
