package app.workorder.install.service

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.install.service.InstallGatewayInfoFragment
import java.io.IOException
import retrofit2.HttpException

class GatewayInfoErrorObserver (private val fragment: InstallGatewayInfoFragment): Observer<Throwable> {
    
    override fun onChanged(t: Throwable?) {
        // Refreshing finishes on every error; only HTTP and I/O failures show the network-error
        // toast, other throwables stay silent.
        fragment.finishRefreshing()
        if (t is HttpException || t is IOException) {
            Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
        }
    }
    
}
