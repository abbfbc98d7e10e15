/*
 * Logs each message from the add-gateway screen and swaps the "IMAGE_NULL" marker for the
 * localized empty-image text.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity

/**
 * 添加网关页面提示信息观察者，IMAGE_NULL 时换成图片为空的提示文本。
 */
class InstallGatewayImageObserver(private val activity: InstallAddGatewayActivity) : Observer<String> {
    override fun onChanged(fileUrl: String?) {
        // Only the exact string "IMAGE_NULL" is replaced, and any other value, null included, is
        // passed to log as it is.
        log(if(fileUrl == "IMAGE_NULL"){
            activity.resources.getString(R.string.image_null)
        }else {
            fileUrl
        })
    }
}
