/*
 * Closes the open dialog, then reloads the order detail when the result is true. The reload uses
 * the "id" intent extra, which must be present or !! throws.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity

class InstallOrderRefreshObserver(
    val activity: InstallOrderDetailActivity
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        activity.detailDialog?.dismiss()
        //重新加载详情
        if (t) {
            activity.mViewModel.getDetail(activity.intent.getStringExtra("id")!!)
        }
    }
}
