package app.workorder.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity

class ToastMessageObserver(private val activity: EditGatewayActivity) : Observer<String> {

    /**
     * Any value other than "IMAGE_NULL" maps to the info-empty message, which is logged and shown.
     */
    override fun onChanged(t: String) {
        //提示图片或信息为空
        log(activity.resources.getString(if (t == "IMAGE_NULL") R.string.image_null else R.string.info_null))
        Toast.makeText(activity, activity.resources.getString(if (t == "IMAGE_NULL") R.string.image_null else R.string.info_null), Toast.LENGTH_SHORT).show()
    }
}
