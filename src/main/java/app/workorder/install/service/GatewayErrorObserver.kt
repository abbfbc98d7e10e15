package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.model.BusinessException
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayBasicInfoFragment
import java.io.IOException
import retrofit2.HttpException

class GatewayErrorObserver(private val gatewayBasicInfoFragment: InstallGatewayBasicInfoFragment) :
    Observer<Throwable> {
    override fun onChanged(t: Throwable) {
        // An HTTP or I/O failure shows the generic network-error text. A BusinessException shows
        // its own message. Any other Throwable shows nothing. No branch stops loading here.
        when (t) {
            is HttpException, is IOException -> {
                Toast.makeText(
                    gatewayBasicInfoFragment.activity!!,
                    gatewayBasicInfoFragment.resources.getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is BusinessException -> {
                Toast.makeText(gatewayBasicInfoFragment.activity!!, t.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
