/*
 * Responds to the result of a maintenance order action by closing the picker dialog and, on
 * success, reloading the order detail.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderDetailActivity

/**
 * 维保工单操作结果观察者。
 * 关闭派单对话框，成功时重新加载工单详情。
 */
class MaintenanceCompleteObserver(private val activity: MaintenanceOrderDetailActivity) : Observer<Boolean> {
    override fun onChanged(isComplete: Boolean?) {
        // The dialog is dismissed for every result, true or false.
        activity.sendOrdersDialog?.dismiss()
        // A null value throws because of !!. On true, the detail is fetched again with the "id"
        // intent extra, which must be present.
        if (isComplete!!) {
            activity.mViewModel.getDetail(activity.intent.getStringExtra("id")!!)
        }
    }
}
