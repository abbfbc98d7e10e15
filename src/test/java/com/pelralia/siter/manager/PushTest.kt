package com.pelralia.siter.manager

import android.view.View
import app.common.util.AppPrefs
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonParser
import com.suke.widget.SwitchButton
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity
import com.pelralia.siter.manager.ui.activitys.my.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Push: after consent and login the app starts push and binds this install's push id to the
 * account on the stand-in server (stubs/server); a notification that the push service delivers for a
 * stored message opens that message when tapped, and none comes once push is off. Firebase's
 * messaging service binds the token it is given, and a message it receives opens too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun consentedAndLoggedInAsAdmin() {
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
        AppPrefs.setConfirm(true)
        signedIn("admin", "admin123")
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The push id that the server sends message m1's notification to (m1 is the administrator's). */
    private fun boundPushId() = JsonParser.parseString(URL(System.getProperty("siter.server") + "_stub/push?message=m1").readText())
        .asJsonObject["data"]?.asJsonObject?.get("to")?.asString

    @Test
    fun afterLoginTheServerHoldsThisInstallsPushIdAndATappedNotificationOpensItsMessage() {
        waitUntil { boundPushId() != null }
        assertEquals(JPushInterface.getRegistrationID(app), boundPushId())

        assertEquals("notification \"Order completed\" tapped", tapNotification("m3"))
        assertOpens("Order completed", "Install order IN-250004 is waiting for your evaluation")
    }

    /** The message detail screen that the app started shows [title] and [content]. */
    private fun assertOpens(title: String, content: String) {
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == AbstractMessageDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(AbstractMessageDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { detail.text(R.id.message_name) == title }
        assertEquals(content, detail.text(R.id.message_content))
    }

    @Test
    fun firebasesNewTokenIsBoundToTheAccountAndItsMessageOpens() {
        waitUntil { boundPushId() != null }
        firebaseToken("fcm-token-1")
        waitUntil { boundPushId() == "fcm-token-1" }

        assertEquals("message \"Order completed\" received", firebaseMessage("m3"))
        assertOpens("Order completed", "Install order IN-250004 is waiting for your evaluation")
    }

    @Test
    fun noNotificationComesWithPushSwitchedOffOrAfterLoggingOut() {
        waitUntil { boundPushId() != null }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val switch = settings.findViewById<SwitchButton>(R.id.switchButton)
        waitUntil { switch.isChecked }
        settings.findViewById<View>(R.id.ll_notice_of_push).performClick()
        waitUntil { !switch.isChecked }
        assertEquals("no notification: admin has push messages turned off", tapNotification("m1"))
        settings.findViewById<View>(R.id.ll_notice_of_push).performClick()
        waitUntil { switch.isChecked }
        assertEquals("notification \"Smoke alarm\" tapped", tapNotification("m1"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.my).performClick()
        waitUntil { main.findViewById<View?>(R.id.tv_logout) != null }
        main.findViewById<View>(R.id.tv_logout).performClick()
        assertEquals("no notification: push is stopped on this device", tapNotification("m1"))
    }
}
