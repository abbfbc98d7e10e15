package com.pelralia.siter.manager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.project.CommandAdvanceActivity
import com.pelralia.siter.manager.ui.activitys.project.CommandResultActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Device commands: devices picked in a project's device list get a command through the MQTT broker
 * (Debian's mosquitto) from the app's own screens, the devices' stand-in (stubs/devices) answers
 * for the devices on the network, and the result screen shows who answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DeviceCommandsTest {
    @Before
    fun loggedInAsAdmin() {
        Broker.url
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
        signedIn("admin", "admin123")
        Broker.serveMqttService()
    }

    /** Picks [codes] among project p1's direct devices (long press, then a tap on each) and sends them a command. */
    private fun commandScreen(vararg codes: String): CommandAdvanceActivity {
        val project = projectInfo()
        val page = tab(project, 3, 3)
        row(list(page), codes[0]).findViewById<View>(R.id.item_device).performLongClick()
        codes.forEach { row(list(page), it).findViewById<View>(R.id.item_device).performClick() }
        page.findViewById<View>(R.id.tv_command).performClick()
        return open(project, CommandAdvanceActivity::class.java).get()
    }

    /** Chooses [value] of the first command shown, sends it and waits on the result screen until no device is pending. */
    private fun send(screen: CommandAdvanceActivity, value: String): CommandResultActivity {
        val values = screen.findViewById<RecyclerView>(R.id.recyclerView_value)
        waitUntil { values.childCount > 0 }
        row(values, value).performClick()
        screen.findViewById<View>(R.id.command).performClick()
        val result = open(screen, CommandResultActivity::class.java).get()
        waitUntil(30) { result.text(R.id.tv_total) != result.text(R.id.tv_sending) && result.text(R.id.tv_sending) == "0" }
        return result
    }

    @Test
    fun aCommandSentToTwoDevicesIsAnsweredByBoth() {
        val result = send(commandScreen("DC-3001", "DC-3002"), "Silence")
        assertEquals(listOf("2", "2", "0"), listOf(R.id.tv_total, R.id.tv_success, R.id.tv_fail).map { result.text(it) })
        assertEquals(result.getString(R.string.complete), result.text(R.id.command))
    }

    @Test
    fun aDeviceThatIsNotOnTheNetworkEndsInTheFailedList() {
        val result = send(commandScreen("DC-3011"), "Silence")
        assertEquals(listOf("1", "0", "1"), listOf(R.id.tv_total, R.id.tv_success, R.id.tv_fail).map { result.text(it) })
        assertEquals(result.getString(R.string.device_num) + "DC-3011", result.text(R.id.tv_fail_devices))
        assertEquals(result.getString(R.string.send_again), result.text(R.id.command))
    }
}
