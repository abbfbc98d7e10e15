package app.workorder.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.util.ToastUtil
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity

class InstallAddDeviceMessageObserver(private val activity: InstallAddDeviceActivity) :
    Observer<String> {
    override fun onChanged(it: String) {
            // The IMAGE_NULL marker is logged and shown using the localized text; any other message
            // is shown as a toast.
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
