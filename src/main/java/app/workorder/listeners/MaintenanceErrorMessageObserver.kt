/*
 * Logs error messages for the maintenance-order screen. The IMAGE_NULL code is replaced with the
 * localized image_null text, and any other message is logged as it is.
 */
package app.workorder.listeners

import androidx.lifecycle.Observer
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import app.common.util.log

class MaintenanceErrorMessageObserver<T: Any>(val activity: MaintenanceOrderActivity): Observer<String> {

    override fun onChanged(v: String?) {
        log(if (v == "IMAGE_NULL") {
            activity.resources.getString(R.string.image_null)
        } else {
            v
        })
    }

}
