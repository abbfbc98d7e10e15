package com.pelralia.siter.manager

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until the app's background work (real threads) makes [done] true (10 s at most). */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    error("timed out")
}

/** Opens the login screen and logs in as a user would: account, password, the terms box, the button. */
fun logIn(account: String, password: String): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.account).setText(account)
    login.findViewById<EditText>(R.id.password).setText(password)
    login.findViewById<View>(R.id.checkBox).performClick()
    login.findViewById<View>(R.id.login).performClick()
    return login
}
