/*
 * Reacts to messages from the repair screen. The expiry text logs the user out: it clears the
 * saved token, order address and location, opens the login screen, stops push and finishes the
 * activity. Any other message ends the loading state and is logged.
 */
package app.order.repair

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.log
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment
import app.project.state.UiState

class LoginExpiredObserver(private val fragment: RepairFragment) : Observer<String> {

    override fun onChanged(s: String?) {
        if (s == "token过期") {
            AppPrefs.instance.token = ""
            AppPrefs.instance.setOrderAddress("")
            AppPrefs.instance.clearLocation()
            fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
            fragment.push.stopPush()
            fragment.activity!!.finish()
        } else {
            fragment.mLoadViewModel.state.value = UiState.FinishState()
            log(s)
        }

    }

}
