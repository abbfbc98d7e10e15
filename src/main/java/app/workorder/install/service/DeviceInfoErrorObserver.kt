package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallDeviceInfoFragment
import java.io.IOException
import retrofit2.HttpException

class DeviceInfoErrorObserver(private val deviceInfoFragment: InstallDeviceInfoFragment) :
    Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        // The loading indicator always stops. Only HTTP and I/O failures show the network-error
        // toast; any other Throwable is dropped without a message.
        deviceInfoFragment.finishRefreshing()
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                deviceInfoFragment.activity!!,
                deviceInfoFragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
