/*
 * Logs the user out on click. It blanks the token and order address in AppPrefs, clears the stored
 * location, opens LoginActivity, stops push, and finishes the host activity.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.fragments.my.MyFragment

class LogoutClickListener(val fragment: MyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppPrefs.instance.token = ""
        AppPrefs.instance.orderAddress = ""
        AppPrefs.instance.clearLocation()
        val intent = Intent(fragment.activity, LoginActivity::class.java)
        fragment.startActivity(intent)
        fragment.push.stopPush()
        fragment.activity!!.finish()
    }
}
