package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitEvaluateServiceFragment

class InspectEvaluateMessageObserver(private val fragment: InspectWaitEvaluateServiceFragment) : Observer<String> {
    override fun onChanged(message: String?) {
        // finishRefreshAndLoadMore runs before the toast; activity!! throws if the fragment is detached.
        fragment.finishRefreshAndLoadMore()
        Toast.makeText(fragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
