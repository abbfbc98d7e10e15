/*
 * Drives my page and the account screens through their views against StubServer: profile and red
 * dots, name and phone edits, push setting, password change, account cancellation, logout and the
 * language sent to the server. Before each test the server is restarted and the prefs cleared,
 * then one of the seeded accounts (admin, engineer or installer) logs in through loggedIn. Checks
 * look both at the views, including the latest toast, and at the server's own records through
 * userInfo or StubServer.get. Tests that change a password or cancel an account rely on that
 * restart so that later tests can still log in.
 */
package com.pelralia.siter.manager

import android.app.Activity
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.util.AppPrefs
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity
import com.pelralia.siter.manager.ui.activitys.my.AccountActivity
import com.pelralia.siter.manager.ui.activitys.my.AfterServiceActivity
import com.pelralia.siter.manager.ui.activitys.my.CancelUserActivity
import com.pelralia.siter.manager.ui.activitys.my.ChangPasswordActivity
import com.pelralia.siter.manager.ui.activitys.my.EditNameActivity
import com.pelralia.siter.manager.ui.activitys.my.EditPhoneActivity
import com.pelralia.siter.manager.ui.activitys.my.MessageActivity
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditActivity
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity
import com.suke.widget.SwitchButton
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
 * My page, the account edits, settings (push, password, cancelling the account), log out and the
 * language: through the app's own screens against the stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    /**
     * The restart undoes what earlier tests changed on the server: a renamed engineer, a new admin
     * password or the cancelled installer.
     */
    @Before
    fun freshServerAndPrefs() {
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
    }

    /** Logs in; the main screen that the login starts is taken off the list of started ones. */
    private fun loggedIn(account: String, password: String) {
        // A failed login starts nothing, so asserting the main screen here makes a refused login
        // fail at this step.
        val login = logIn(account, password)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    /** The logged-in account as the server holds it. */
    private fun userInfo(): JsonObject =
        JsonParser.parseString(StubServer.get("api/app/admin/account/detail", AppPrefs.getToken()))
            .asJsonObject.getAsJsonObject("data")

    /**
     * Only the most recent toast is read; earlier ones are ignored.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * setText fires the field's text watchers, which is what enables or disables the screens'
     * buttons.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    @Test
    fun myPageShowsTheProfileAndTheStoredRedDotsOpensEachEntryAndLogsOut() {
        loggedIn("admin", "admin123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my).performClick()
        val dots = listOf(R.id.tv_message_center_point, R.id.tv_my_audit_point, R.id.tv_my_after_sale_point, R.id.tv_about_point)
        fun shown() = dots.map { main.findViewById<View>(it).visibility == View.VISIBLE }
        // unread messages, an application to review, unread feedback, a newer version
        waitUntil { main.text(R.id.tv_user_name) == "Morgan Hale" && shown() == listOf(true, true, true, true) }
        // The role is checked only after the wait, since it arrives in the same answer as the
        // name.
        assertEquals("Administrator", main.text(R.id.tv_role_value))

        // read elsewhere: the messages and the feedback; the dots follow when the tab shows again
        for (path in listOf("message/detail?id=m1", "message/detail?id=m3", "order/user/feedback/feedbackInfo?id=f1"))
            // These reads go straight to the server, which marks the messages and the feedback
            // read without the app knowing.
            StubServer.get("api/app/admin/$path", AppPrefs.getToken())
        // Switching to the work orders and back to my page makes it reload, so only the message
        // and feedback dots go; the audit and version dots stay.
        main.findViewById<View>(R.id.workOrder).performClick()
        main.findViewById<View>(R.id.my).performClick()
        waitUntil { shown() == listOf(false, true, false, true) }

        val entries = mapOf(R.id.ll_my_info to AccountActivity::class.java, R.id.ll_message_center to MessageActivity::class.java,
            R.id.ll_my_audit to ProjectAuditActivity::class.java, R.id.ll_my_after_sale to AfterServiceActivity::class.java,
            R.id.ll_product_tracking to ProductTrackingActivity::class.java, R.id.ll_setting to SettingActivity::class.java,
            R.id.ll_about to AboutActivity::class.java)
        // Each nextStartedActivity call takes one started screen off the queue, so every click is
        // checked against its own entry only.
        for ((id, screen) in entries) {
            main.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // Logging out starts the login screen, finishes main and leaves the stored token empty.
        main.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("", AppPrefs.getToken())
    }

    @Test
    fun aNewNameAndAPhoneBoundWithItsCodeAreWhatTheServerAndMyPageShow() {
        loggedIn("engineer", "engineer123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my).performClick()
        waitUntil { main.text(R.id.tv_user_name) == "Sam Rivera" }
        main.findViewById<View>(R.id.ll_my_info).performClick()
        // The account screen stays open while the name and phone screens are opened from it.
        val account = open(main, AccountActivity::class.java).get()

        account.findViewById<View>(R.id.cl_name).performClick()
        val name = open(account, EditNameActivity::class.java).get()
        assertEquals("Sam Rivera", name.findViewById<EditText>(R.id.et_name).text.toString())
        type(name, R.id.et_name, "Sam Rivera-Cole")
        name.findViewById<View>(R.id.tv_commit).performClick()
        // The name screen finishes only after the server has accepted the name, so the server's
        // record can be read straight away.
        waitUntil { name.isFinishing }
        assertEquals("Sam Rivera-Cole", userInfo().get("name").asString)
        // My page catches up with the new name on its own.
        waitUntil { main.text(R.id.tv_user_name) == "Sam Rivera-Cole" }

        account.findViewById<View>(R.id.cl_phone).performClick()
        val phone = open(account, EditPhoneActivity::class.java).get()
        val code = phone.findViewById<TextView>(R.id.tv_get_verification_code)
        // Ten digits is one short of a phone number, so the code button stays disabled.
        type(phone, R.id.et_phone, "5550100009")
        assertFalse(code.isEnabled)   // the number has 11 digits
        type(phone, R.id.et_phone, "55501000099")
        code.performClick()
        waitUntil { toast() == "Sent" }
        assertFalse(code.isEnabled)   // counting down
        // The stub server's outbox holds the message sent to the number; the regex takes the
        // digits of its "code" field, the code the server will accept.
        val sent = URL("${System.getProperty("siter.server")}_stub/outbox?to=55501000099").readText()
        type(phone, R.id.et_code, Regex("\"code\":\"(\\d+)\"").find(sent)!!.groupValues[1])
        phone.findViewById<View>(R.id.tv_commit).performClick()
        // The screen finishes only once the server has bound the number.
        waitUntil { phone.isFinishing }
        assertEquals("55501000099", userInfo().get("phone").asString)
    }

    @Test
    fun accountEditsCheckTheirInputAndAWrongCodeBindsNothing() {
        loggedIn("engineer", "engineer123")
        val name = Robolectric.buildActivity(EditNameActivity::class.java).setup().get()
        // The field is typed into and then emptied, so the watchers see an emptied field rather
        // than the initial one.
        type(name, R.id.et_name, "S")
        type(name, R.id.et_name, "")
        assertFalse(name.findViewById<View>(R.id.tv_commit).isEnabled)
        // performClick calls the listener even on a disabled view, so the click still produces the
        // toast.
        name.findViewById<View>(R.id.tv_commit).performClick()
        assertEquals("Please enter your name", toast())

        val phone = Robolectric.buildActivity(EditPhoneActivity::class.java).setup().get()
        val commit = phone.findViewById<View>(R.id.tv_commit)
        // The checks come in order: the phone number first, then the code.
        commit.performClick()
        assertEquals("Please enter your phone number", toast())
        type(phone, R.id.et_phone, "55501000099")
        assertFalse(commit.isEnabled)
        commit.performClick()
        assertEquals("Please enter the verification code", toast())
        // The code has the right form but is not one the server sent, so only the server refuses
        // it.
        type(phone, R.id.et_code, "000000")
        commit.performClick()
        waitUntil { toast() == "Wrong or expired verification code" }
        assertFalse(phone.isFinishing)
        // The seeded name and phone are unchanged after the refused code.
        assertEquals("Sam Rivera", userInfo().get("name").asString)
        assertEquals("5550100002", userInfo().get("phone").asString)
    }

    @Test
    fun theSwitchTurnsPushOffAndTheChangedPasswordIsTheOneThatLogsIn() {
        loggedIn("admin", "admin123")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = settings.findViewById<SwitchButton>(R.id.switchButton)
        // The switch reflects the server's setting only once it has loaded.
        waitUntil { switch.isChecked }
        // Clicking the row, not the switch itself, turns push off, and the server then stores "N".
        settings.findViewById<View>(R.id.ll_notice_of_push).performClick()
        waitUntil { !switch.isChecked }
        assertEquals("N", JsonParser.parseString(StubServer.get("api/app/admin/account/setting", AppPrefs.getToken()))
            .asJsonObject.getAsJsonObject("data").get("pushMessage").asString)

        settings.findViewById<View>(R.id.ll_change_password).performClick()
        val change = open(settings, ChangPasswordActivity::class.java).get()
        type(change, R.id.edit_old_password, "admin123")
        type(change, R.id.edit_new_password, "newpass7")
        type(change, R.id.edit_commit_new_password, "newpass7")
        change.findViewById<View>(R.id.tv_change).performClick()
        // The password screen finishes only after the server accepted the change.
        waitUntil { change.isFinishing }

        // The old password is now refused with a toast and starts no screen.
        val refused = logIn("admin", "admin123")
        waitUntil { toast() == "Wrong account or password" }
        assertNull(shadowOf(refused).peekNextStartedActivity())
        // Opening the main screen after the new password shows it is the one that logs in.
        open(logIn("admin", "newpass7"), MainActivity::class.java)
    }

    @Test
    fun changingThePasswordChecksTheNewOneTwiceAndTheCurrentOne() {
        loggedIn("admin", "admin123")
        val change = Robolectric.buildActivity(ChangPasswordActivity::class.java).setup().get()
        val submit = change.findViewById<View>(R.id.tv_change)
        // The button is disabled while all three fields are empty.
        assertFalse(submit.isEnabled)   // the fields are empty
        // Toasts are reset before each click, so the result is this click's toast or null if it
        // showed none.
        fun attempt(current: String, new: String, again: String): String? {
            type(change, R.id.edit_old_password, current)
            type(change, R.id.edit_new_password, new)
            type(change, R.id.edit_commit_new_password, again)
            ShadowToast.reset()
            submit.performClick()
            return toast()
        }
        assertEquals("The passwords do not match", attempt("admin123", "newpass7", "newpass8"))
        val rule = change.getString(R.string.password_error)
        // Eight characters of letters and digits pass: "new7" is too short and "newpasss" lacks a
        // digit, so both give the same rule message.
        assertEquals(rule, attempt("admin123", "new7", "new7"))          // too short
        assertEquals(rule, attempt("admin123", "newpasss", "newpasss"))  // letters only
        attempt("admin124", "newpass7", "newpass7")
        // Only the server knows the current password, so this toast is waited for.
        waitUntil { toast() == "The current password is wrong" }
        assertFalse(change.isFinishing)
        open(logIn("admin", "admin123"), MainActivity::class.java)   // the password is unchanged
    }

    @Test
    fun aCancelledAccountGoesBackToLoginAndCanNoLongerLogIn() {
        loggedIn("installer", "installer123")
        val cancel = Robolectric.buildActivity(CancelUserActivity::class.java).setup().get()
        // Confirming the cancellation starts the login screen, finishes this one and empties the
        // stored token.
        cancel.findViewById<View>(R.id.tv_sure).performClick()
        open(cancel, LoginActivity::class.java)
        assertTrue(cancel.isFinishing)
        assertEquals("", AppPrefs.getToken())

        val login = logIn("installer", "installer123")
        // The cancelled account's login is refused by the server.
        waitUntil { toast() == "Wrong account or password" }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun theSystemsLanguageReachesTheServerAndEnglishHintsAreSizedSmaller() {
        loggedIn("engineer", "engineer123")
        // Robolectric's default locale is English, and the login passed it to the server as "en".
        assertEquals("en", userInfo().get("language").asString)
        val change = Robolectric.buildActivity(ChangPasswordActivity::class.java).setup().get()
        // With English, the hint carries exactly one AbsoluteSizeSpan of 9 in dip units.
        val hint = change.findViewById<EditText>(R.id.edit_old_password).hint as Spanned
        val size = hint.getSpans(0, hint.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(9 to true, size.size to size.dip)
    }
}
