package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment
import retrofit2.HttpException

class GatewayInfoErrorObserver (private val fragment: InstallGatewayInfoFragment): Observer<Throwable> {
    
    override fun onChanged(t: Throwable?) {
        // Refreshing finishes on every error; only an HttpException shows the network-error toast,
        // other throwables stay silent.
        fragment.finishRefreshing()
        if (t is HttpException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
    
}
