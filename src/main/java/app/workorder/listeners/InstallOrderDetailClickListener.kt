/*
 * On click, asks the view model to fetch the engineers for the order whose id came in the
 * launching intent's "id" extra.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity

class InstallOrderDetailClickListener(
    private val activity: InstallOrderDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val id = activity.intent.getStringExtra("id")
        activity.mViewModel.getEngineerList(id)
    }
}
