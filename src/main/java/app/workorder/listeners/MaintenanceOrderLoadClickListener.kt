/*
 * On click, asks the view model for the engineer list of the order whose id came in the launching
 * intent's "id" extra.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity

class MaintenanceOrderLoadClickListener constructor(val activity: MaintenanceOrderDetailActivity):View.OnClickListener {
    override fun onClick(view: View) {
        activity.mViewModel.getEngineerList(activity.intent.getStringExtra("id"))
    }

}
