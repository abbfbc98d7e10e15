/*
 * On click, asks the view model for the engineer list of the order whose id came with the
 * launching intent.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity

class RepairOrderDetailClickListener(private val activity: RepairOrderDetailActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.mViewModel.getEngineerList(
            activity.intent.getStringExtra("id")
        )
    }
}
