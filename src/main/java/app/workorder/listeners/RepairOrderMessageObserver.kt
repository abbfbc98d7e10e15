package app.workorder.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.util.ToastUtil
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity

class RepairOrderMessageObserver(private val activity: RepairOrderActivity) : Observer<String> {
    override fun onChanged(it: String) {
        // IMAGE_NULL is logged and shown as the image_null text; every other message string is shown
        // to the user as a toast.
        when (it) {
            "IMAGE_NULL" -> {
                log(activity.resources.getString(R.string.image_null))
                Toast.makeText(activity, R.string.image_null, Toast.LENGTH_SHORT).show()
            }
            else -> {
                ToastUtil.INSTANCE.showToast(it)
            }
        }
    }
}
