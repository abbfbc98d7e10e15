package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallWaitEvaluateServiceFragment
import java.io.IOException
import retrofit2.HttpException

class InstallWaitEvaluateErrorObserver(val fragment: InstallWaitEvaluateServiceFragment): Observer<Throwable> {
    override fun onChanged(e: Throwable) {
        fragment.finishRefresh()
        // Loading ends for every error. Only HTTP and I/O failures add the network-error toast;
        // other throwables end silently.
        if (e is HttpException || e is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
