/*
 * Handles an incoming message string. One exact marker value logs the user out and returns to the
 * login screen. Any other value ends loading and logs the message.
 */
package app.order.maintenance

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.loge
import app.project.state.UiState
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment

class MaintenanceTokenObserver(val fragment:MaintenanceFragment): Observer<String> {
    override fun onChanged(message: String) {
        // the login token has expired
        if (message == "token\u8fc7\u671f") {
            // The stored token, order address and location are cleared before the login screen
            // starts. Push is then stopped and the host activity finished, so it is gone from the
            // back stack.
            AppPrefs.instance.setToken("")
            AppPrefs.instance.orderAddress = ""
            AppPrefs.instance.clearLocation()
            val mIntent = Intent(fragment.activity, LoginActivity::class.java)
            fragment.startActivity(mIntent)
            fragment.push.stopPush()
            fragment.activity!!.finish()
        } else {
            fragment.mLoadViewModel.state.value = UiState.FinishState()
            message.loge()
        }
    }

}
