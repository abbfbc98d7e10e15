/*
 * On click, asks the order device screen's view model to unbind the device whose id came in the
 * launching intent.
 */
package app.workorder.listeners

import android.view.View
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity

class InstallOrderDeviceClickListener(val installOrderDeviceActivity: InstallOrderDeviceActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if the intent carries no deviceId extra.
        installOrderDeviceActivity.mViewModel.unBind(installOrderDeviceActivity.intent.getStringExtra("deviceId")!!)
    }
}
