/*
 * Drives the app's own activities under Robolectric against StubServer. Before each test the
 * server is restarted and the preferences are cleared, so no token or role carries over. Screen
 * changes are read from the shadow's list of started activities. nextScreen waits for an entry and
 * then removes it, so each later call sees only a later start.
 */
package com.pelralia.siter.manager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.login.ForgetPasswordActivity
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Log in, main tabs by role, the return to login on an expired token, forgot password: through the
 * app's own screens against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Base address returned by StubServer.restart, used as the prefix of the SMS outbox URL.
     */
    private lateinit var server: String

    @Before
    fun freshServerAndPrefs() {
        server = StubServer.restart()
        // commit writes synchronously, so the preferences are empty before the test body runs.
        AppPrefs.prefs.edit().clear().commit()
    }

    /**
     * Peeking leaves the intent in the list; nextScreen is what removes it.
     */
    private fun startedActivity(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /** Waits for the activity that [from] starts and takes it off the list of started ones. */
    private fun nextScreen(from: Activity): String {
        waitUntil { startedActivity(from) != null }
        return shadowOf(from).nextStartedActivity.component!!.className
    }

    private fun visibleTabs(main: MainActivity) =
        listOf(R.id.overall, R.id.project, R.id.workOrder, R.id.my).filter { main.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun adminGetsFourTabsAndEngineerTwo() {
        assertEquals(MainActivity::class.java.name, nextScreen(logIn("admin", "admin123")))
        assertTrue(AppPrefs.isAdmin())
        // A new MainActivity is built after each login, so its tabs follow the role that the login
        // stored.
        val adminMain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(4, visibleTabs(adminMain).size)
        assertTrue(adminMain.findViewById<View>(R.id.overall).isSelected)

        // The second login runs without clearing the preferences, so assertFalse shows that it
        // overwrites the admin flag.
        assertEquals(MainActivity::class.java.name, nextScreen(logIn("engineer", "engineer123")))
        assertFalse(AppPrefs.isAdmin())
        val engineerMain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf(R.id.workOrder, R.id.my), visibleTabs(engineerMain))
        assertTrue(engineerMain.findViewById<View>(R.id.workOrder).isSelected)
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersMessage() {
        val login = logIn("admin", "wrong-password")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast())
        // A failed login starts no screen and leaves the token empty.
        assertNull(startedActivity(login))
        assertEquals("", AppPrefs.getToken())
    }

    @Test
    fun expiredTokenReturnsToLogin() {
        // The server never issued this token, so MainActivity must go back to login, finish itself
        // and clear the token.
        AppPrefs.setToken("not-issued-by-the-server")
        AppPrefs.setAdmin(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextScreen(main))
        assertTrue(main.isFinishing)
        assertEquals("", AppPrefs.getToken())
    }

    @Test
    fun forgotPasswordSetsTheNewPasswordThatLogsIn() {
        val screen = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        // Running the main looper's pending work first lets the screen finish its setup before the
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.edit_account).setText("engineer")
        screen.findViewById<EditText>(R.id.edit_phone_number).setText("5550100002")
        screen.findViewById<View>(R.id.tv_get_verification_code).performClick()
        // The code goes out by SMS; the stand-in server keeps the last one it sent.
        val outbox = URL("${server}_stub/outbox?to=5550100002")
        // Polls the outbox until it holds a code field, then takes the digits out with the regex.
        waitUntil { outbox.readText().contains("\"code\":\"") }
        val code = Regex("\"code\":\"(\\d+)\"").find(outbox.readText())!!.groupValues[1]
        screen.findViewById<EditText>(R.id.edit_verification_code).setText(code)
        screen.findViewById<View>(R.id.tv_set_password).performClick()
        // A nullable findViewById lets the loop wait until the password field exists.
        waitUntil { screen.findViewById<EditText?>(R.id.edit_password) != null }
        screen.findViewById<EditText>(R.id.edit_password).setText("newpass1")
        screen.findViewById<TextView>(R.id.tv_commit).performClick()
        waitUntil { screen.isFinishing }

        // Logging in with the new password shows that the server stored it.
        assertEquals(MainActivity::class.java.name, nextScreen(logIn("engineer", "newpass1")))
    }
}
