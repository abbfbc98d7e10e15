package app.order.repair.admin

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitEvaluateAdminFragment
import java.io.IOException
import retrofit2.HttpException

/**
 * 错误消息
 */
class EvaluateErrorObserver(val fragment: RepairWaitEvaluateAdminFragment) : Observer<Throwable> {
    override fun onChanged(it: Throwable?) {
        fragment.finishRefreshAndLoadMore()
        // Only HTTP and I/O failures show the network-error toast; other throwables and null just
        // end refreshing.
        when (it) {
            is HttpException, is IOException -> {
                Toast.makeText(fragment.activity!!, fragment.resources.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
