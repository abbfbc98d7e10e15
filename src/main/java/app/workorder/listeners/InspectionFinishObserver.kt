/*
 * Hides the loading indicator on each submit result and closes the inspection screen when the
 * result is true.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity

/**
 * 添加巡检工单提交结果观察者。
 * 隐藏加载框，成功时关闭当前 Activity。
 */
class InspectionFinishObserver(private val activity: AddWorkOrderInspectionActivity) : Observer<Boolean> {
    override fun onChanged(isFinish: Boolean?) {
        activity.hideLoading()
        // A null value throws here because of !!, and false leaves the screen open.
        if (isFinish!!) {
            activity.finish()
        }
    }
}
