package app.workorder.inspect.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.admin.InspectWaitAuditAdminFragment
import java.io.IOException
import retrofit2.HttpException

//待审核：请求网络的异常回调
class AuditErrorObserver(private val waitAuditFragment: InspectWaitAuditAdminFragment) :
    Observer<Throwable> {
    /**
     * Loading always ends. Only HTTP and I/O failures show a toast, with the fixed network_error
     * text rather than the exception message. Other throwables stay silent.
     */
    override fun onChanged(t: Throwable?) {
        waitAuditFragment.finishLoading()
        if (t is HttpException || t is IOException) {
            Toast.makeText(
                waitAuditFragment.activity!!, waitAuditFragment.resources.getString(R.string.network_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
