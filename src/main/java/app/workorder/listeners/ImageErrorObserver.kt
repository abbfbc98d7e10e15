/*
 * Reports image errors on the edit-device screen: the IMAGE_NULL code is only logged, using the
 * image_null string, while any other message appears as a toast.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.ToastUtil
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity

class ImageErrorObserver(
    private val activity: EditDeviceActivity
): Observer<String> {
    override fun onChanged(errMsg: String?) {
        if (errMsg == "IMAGE_NULL")
            activity.resources.getString(R.string.image_null).log()
        else
            ToastUtil.INSTANCE.showToast(errMsg)
    }
}
