/*
 * Handles error messages for the install screen. One exact message clears the stored token, order
 * address and location, opens LoginActivity, stops push and finishes the activity. Any other
 * message ends loading with FinishState and is logged.
 */
package app.workorder.install

import android.content.Intent
import androidx.lifecycle.Observer
import app.project.state.UiState
import app.common.util.AppPrefs
import app.common.util.log
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment

class TokenErrorObserver(val fragment: InstallFragment) : Observer<String> {
    override fun onChanged(s: String?) {
        if (s == "token过期") {
            AppPrefs.instance.setToken("")
            AppPrefs.instance.setOrderAddress("")
            AppPrefs.instance.clearLocation()
            // Login starts before finish(), and activity!! needs an attached fragment.
            fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
            fragment.push.stopPush()
            fragment.activity!!.finish()
        } else {
            fragment.mLoadViewModel.state.value = UiState.FinishState()
            log(s)
        }
    }
}
