package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.ToastUtil
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RepairOrderMessageObserver(private val activity: RepairOrderActivity) : Observer<String> {
    override fun onChanged(it: String) {
        // IMAGE_NULL is only logged; every other message string is shown to the user as a toast.
        when (it) {
            "IMAGE_NULL" -> {
                log(activity.resources.getString(R.string.image_null))
            }
            else -> {
                ToastUtil.INSTANCE.showToast(it)
            }
        }
    }
}
