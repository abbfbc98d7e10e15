/*
 * Hides the maintenance work-order screen's loading indicator on every Boolean emission.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity

/**
 * 关闭Activity监听器
 * */
class ActivityFinishObserver(private val activity: AddWorkOrderMaintenanceActivity) : Observer<Boolean> {

    override fun onChanged(showTaskDialog: Boolean) {
        //隐藏进度条
        activity.hideLoading()
            // Only true closes the screen; false keeps it open.
            if (showTaskDialog)
                activity.finish()
    }
}
