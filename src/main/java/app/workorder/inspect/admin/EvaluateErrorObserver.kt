package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitEvaluateAdminFragment
import java.io.IOException
import retrofit2.HttpException

//待评价：请求网络的异常回调
class EvaluateErrorObserver(private val waitEvaluateFragment: InspectWaitEvaluateAdminFragment) :
    Observer<Throwable> {
    /**
     * Refreshing always stops. Only HTTP and I/O failures show a toast, with the fixed
     * network_error text. Other throwables stay silent.
     */
    override fun onChanged(t: Throwable?) {
        InspectWaitEvaluateAdminFragment.stopRefreshing(waitEvaluateFragment)
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                waitEvaluateFragment.activity!!, waitEvaluateFragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
