/*
 * Handles a click by asking the view model for the engineer list of the order whose id came in the
 * activity's "id" intent extra.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderDetailActivity

class InspectOrderActionListener(@JvmField val activity: InspectOrderDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.mViewModel.getEngineerList(activity.intent.getStringExtra("id"))
    }
}
