/*
 * Drives the app's first screens: on a fresh install SplashActivity shows a consent dialog, whose
 * two buttons store or withhold consent and whose message holds two clickable spans that open the
 * agreement screen. Each test launches an activity, clicks views, then idles the main looper so
 * delayed work runs before the next started activity is checked.
 */
package com.pelralia.siter.manager

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.main.SplashActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start: launcher splash, consent dialog (agree / reject / the two links), login screen checks.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun freshPrefsAndServer() {
        // AppPrefs is a process-wide object; each test starts as a new install. Consent starts push,
        // which registers with the server (the app keeps its HTTP clients, so they must point there).
        AppPrefs.prefs.edit().clear().commit()
        StubServer.restart()
    }

    private fun launchSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Fails at once unless the latest dialog is still showing.
     */
    private fun consentDialog() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Advances the main looper's clock by ms and runs every task due in that window. After 1300 ms
     * the splash has either started LoginActivity or finished.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun agreeingStoresConsentAndOpensLogin() {
        val splash = launchSplash()
        val dialog = consentDialog()
        // In this dialog btn_neg is the button that agrees: the dialog closes and consent is
        // stored before any idling.
        dialog.findViewById<TextView>(R.id.btn_neg).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AppPrefs.isConfirm())
        idle(1300)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rejectingClosesTheAppWithoutConsent() {
        val splash = launchSplash()
        // btn_pos rejects: the splash finishes, consent stays false and no activity is started.
        consentDialog().findViewById<TextView>(R.id.btn_pos).performClick()
        idle(1300)
        assertTrue(splash.isFinishing)
        assertFalse(AppPrefs.isConfirm())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun consentGivenBeforeSkipsTheDialog() {
        AppPrefs.setConfirm(true)
        val splash = launchSplash()
        // With consent already stored no dialog is created at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog())
        idle(1300)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun dialogLinksOpenAgreementThenPrivacy() {
        val splash = launchSplash()
        val message = consentDialog().findViewById<TextView>(R.id.txt_msg)
        val text = message.text as Spanned
        // Sorting by start offset makes index 0 the first link in the message, and its covered
        // text must equal siterwell_user_agreement1.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(splash.getString(R.string.siterwell_user_agreement1), text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        spans[0].onClick(message)
        // nextStartedActivity removes the intent it returns, so reading it right after each click
        // pairs each intent with its span.
        val agreement = shadowOf(splash).nextStartedActivity
        spans[1].onClick(message)
        val privacy = shadowOf(splash).nextStartedActivity
        assertEquals(AgreementAndPrivacyActivity::class.java.name, agreement.component!!.className)
        // The type extra tells the links apart: 0 for the first span, 1 for the second. A missing
        // extra would read as the default -1 and fail.
        assertEquals(0, agreement.getIntExtra("type", -1))
        assertEquals(1, privacy.getIntExtra("type", -1))
    }


    @Test
    fun loginButtonFollowsTheInputChecks() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val account = login.findViewById<EditText>(R.id.account)
        val password = login.findViewById<EditText>(R.id.password)
        val button = login.findViewById<Button>(R.id.login)
        // The button stays disabled with a 5-character password and becomes enabled with 6.
        // Clearing the account disables it again.
        assertFalse(button.isEnabled)
        account.setText("admin")
        password.setText("12345")
        assertFalse(button.isEnabled)
        password.setText("123456")
        assertTrue(button.isEnabled)
        account.setText("")
        assertFalse(button.isEnabled)
    }
}
