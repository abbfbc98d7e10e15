/*
 * Observes the login result: true opens MainActivity and finishes the login screen; false logs the
 * login-failure string.
 */
package app.ui.activity.helper

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.log
import com.pelralia.siter.manager.R
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.main.MainActivity

/**
 * 登录结果观察者
 */
internal class LoginResultObserver(private val activity: LoginActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) { 
        if (t) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing removes the login screen, so going back from main does not return to it.
            activity.finish()
        } else {
            activity.getString(R.string.login_fail).log()
        }
    }
}
