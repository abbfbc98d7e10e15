/*
 * Reloads the inspect order detail for the "id" in the activity's launching intent on every
 * emission, whether the Boolean is true, false or null.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderViewModel

class InspectOrderReloadObserver(
    private val viewModel: InspectOrderViewModel,
    private val activity: InspectOrderActivity,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        viewModel.getDetail(activity.intent.getStringExtra("id"))
    }

}
