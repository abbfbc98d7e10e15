/*
 * Handles a message string from the inspect screen. The exact text "token过期" wipes the saved
 * token, order address and location, opens the login screen, stops push and closes the current
 * activity. Any other text ends loading and is only logged.
 */
package app.workorder.inspect

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.log
import app.project.state.UiState
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment

/**
 * desc : token过期时清除登录信息并跳转登录页，否则结束加载并提示消息
 */
class TokenExpiredObserver(private val inspectFragment: InspectFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        // The match is exact and case-sensitive. Any other text, null included, goes to the else
        // branch.
        if (t == "token过期") {
            AppPrefs.instance.token = ""
            AppPrefs.instance.orderAddress = ""
            AppPrefs.instance.clearLocation()
            val intent = Intent(inspectFragment.activity, LoginActivity::class.java)
            inspectFragment.startActivity(intent)
            inspectFragment.push.stopPush()
            // Finishing the host activity needs the fragment to be attached, or the !! throws.
            inspectFragment.activity!!.finish()
        } else {
            // For any other message, loading ends and the text goes to the log only; the user sees
            // nothing.
            inspectFragment.mLoadViewModel.state.value = UiState.FinishState()
            log(t)
        }
    }
}
