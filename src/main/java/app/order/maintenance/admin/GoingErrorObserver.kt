package app.order.maintenance.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.admin.MaintenanceGoingAdminFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * Loading stops for every error. Only HTTP and I/O failures show the network error toast; other
 * errors stay silent.
 */
class GoingErrorObserver(private val fragment: MaintenanceGoingAdminFragment) :Observer<Throwable> {
    override fun onChanged(it: Throwable) {
        //请求结束后，刷新无效
        fragment.finishLoading()
        if (it is HttpException || it is IOException) Toast.makeText(
            fragment.activity!!,
            fragment.resources.getString(
                R.string.network_error
            ),
            Toast.LENGTH_SHORT
        ).show()
    }
}
