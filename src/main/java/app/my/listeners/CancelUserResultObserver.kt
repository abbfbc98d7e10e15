/*
 * Handles the account-cancel result for CancelUserActivity: success leads back to login, and
 * failure only reports the cancel_user_fail string through logInt.
 */
package app.my.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.logInt
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.my.CancelUserActivity

class CancelUserResultObserver(val activity: CancelUserActivity) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        if (success) {
            // clearAll on AppPrefs runs before LoginActivity starts, and finish then closes the
            // cancel screen.
            AppPrefs.instance.clearAll()
            R.string.cancel_user_success.logInt()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
        } else R.string.cancel_user_fail.logInt()
    }
}
