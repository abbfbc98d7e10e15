package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallSubDeviceInfoFragment
import retrofit2.HttpException

class SubDeviceErrorObserver(private val fragment: InstallSubDeviceInfoFragment): Observer<Throwable> {
    override fun onChanged(t: Throwable?) {
        // Any error stops refresh and load; only an HttpException shows the network-error toast,
        // others stay silent.
        fragment.finishRefreshAndLoad()
        if (t is HttpException) {
            Toast.makeText(fragment.activity!!,fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
