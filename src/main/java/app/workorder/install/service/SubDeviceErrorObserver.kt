package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment
import java.io.IOException
import retrofit2.HttpException

class SubDeviceErrorObserver(private val fragment: InstallSubDeviceInfoFragment): Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        // Any error stops refresh and load; only HTTP and I/O failures show the network-error
        // toast, others stay silent.
        fragment.finishRefreshAndLoad()
        if (t is HttpException || t is IOException) {
            Toast.makeText(fragment.activity!!,fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
