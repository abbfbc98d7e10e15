package app.ui.workorder.inspect.listener

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.service.InspectWaitReceiveServiceFragment

class InspectReceiveMessageObserver(private val fragment: InspectWaitReceiveServiceFragment) : Observer<String> {
    override fun onChanged(message: String?) {
        // finishRefreshAndLoad runs before the toast; activity!! throws if the fragment is detached.
        fragment.finishRefreshAndLoad()
        Toast.makeText(fragment.activity!!, message, Toast.LENGTH_SHORT).show()
    }
}
