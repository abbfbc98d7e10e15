/*
 * Watches error strings: the exact text "token过期" clears the stored token, order address and
 * location, opens the login screen and finishes the activity; any other value, null included, is
 * only logged.
 */
package app.overall.listener

import android.content.Intent
import androidx.lifecycle.Observer
import app.common.util.AppPrefs
import app.common.util.log
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.overall.OverallOverallFragment

/**
 * token过期观察者
 */
class OverallTokenObserver (private val fragment:OverallOverallFragment): Observer<String> {

    override fun onChanged(error: String?) {
        // The check is exact string equality, so a message with any extra text falls through to
        // logging.
        if (error == "token过期"){
            //token存储为空，返回
            AppPrefs.instance.setToken("")
            AppPrefs.instance.setOrderAddress("")
            AppPrefs.instance.clearLocation()
            //跳转到登录界面
            val intent = Intent(fragment.activity, LoginActivity::class.java)
            fragment.startActivity(intent)
            fragment.hideLoading()
            fragment.activity!!.finish()
        }else{
            log(error)
        }
    }
}
