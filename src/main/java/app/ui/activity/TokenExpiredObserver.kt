/*
 * Handles observed strings: the exact token-expired message clears the stored token, order address
 * and location, opens login, stops push and finishes the activity.
 */
package app.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.log
import app.inject.providers.nested.NestedEntityProvider
import com.pelralia.siter.manager.ui.activitys.AbstractActivity
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity

class TokenExpiredObserver(private val activity: AbstractActivity<*>) : Observer<String> {
    override fun onChanged(t: String?) {
        // Comparison uses the exact literal, so any other value, null included, goes to the log
        // extension.
        if ("token过期" == t) {
            AppPrefs.instance.setToken("")

            AppPrefs.instance.setOrderAddress("")

            AppPrefs.instance.clearLocation()
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            NestedEntityProvider.get().stopPush()
            activity.finish()

        } else {
            t.log()
        }
    }

}
