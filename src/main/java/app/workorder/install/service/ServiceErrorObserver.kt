package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitAuditServiceFragment
import java.io.IOException
import retrofit2.HttpException

class ServiceErrorObserver(val fragment: InstallWaitAuditServiceFragment) : Observer<Throwable> {

    /**
     * Every error ends the refresh. Only HTTP and I/O failures show the network error toast; other
     * errors show nothing.
     */
    override fun onChanged(data: Throwable) {
        fragment.finishRefreshing()
        if (data is HttpException || data is IOException)
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
    }
}
