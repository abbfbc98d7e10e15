/*
 * Handles messages aimed at a fragment. The exact text "token过期" clears stored session data, opens
 * LoginActivity, stops push and finishes the current activity. Any other message goes to
 * logContent.
 */
package app.ui.fragments.observers

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.logContent
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.AbstractFragment

class TokenExpiredObserver(private val fragment: AbstractFragment<*>) : Observer<String> {
    override fun onChanged(message: String) {
        when (message) {
            "token过期" -> {
                // The stored token, order address and location are cleared before the login screen
                // is started.
                AppPrefs.instance.token = ""
                AppPrefs.instance.orderAddress = ""
                AppPrefs.instance.clearLocation()

                val intent = Intent(fragment.activity, LoginActivity::class.java)
                fragment.startActivity(intent)
                fragment.push.stopPush()
                // Finishing the activity after starting LoginActivity removes it from the back
                // stack, so pressing back from login does not return to it.
                fragment.activity!!.finish()
            }
            else -> logContent(message)
        }
    }
}
