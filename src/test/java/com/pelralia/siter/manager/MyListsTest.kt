/*
 * Drives the screens behind my page (messages, project applications to review, after-sales
 * feedback, product traceability and About) through clicks on their views, logged in as the admin.
 * Before each test the server is restarted and the prefs cleared, so each test starts from the
 * same seeded records, such as the messages m1 and m2, the device d2 and the feedback f1. A test
 * builds its activity, clicks, waits for the server's answer to reach the views, then checks both
 * the views and what the server now answers through get. Screens that the app starts are taken off
 * Robolectric's queue of started activities in the order they were started.
 */
package com.pelralia.siter.manager

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.common.util.AppPrefs
import com.google.android.material.tabs.TabLayout
import com.pelralia.siter.manager.ui.activitys.login.AgreementAndPrivacyActivity
import com.pelralia.siter.manager.ui.activitys.my.AboutActivity
import com.pelralia.siter.manager.ui.activitys.my.AbstractMessageDetailActivity
import com.pelralia.siter.manager.ui.activitys.my.AfterSalesFeedbackDetailListActivity
import com.pelralia.siter.manager.ui.activitys.my.AfterServiceActivity
import com.pelralia.siter.manager.ui.activitys.my.MessageActivity
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingActivity
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.my.ProductTrackingOrderInfoActivity
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditActivity
import com.pelralia.siter.manager.ui.activitys.my.ProjectAuditDetailActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity
import com.pelralia.siter.manager.ui.fragments.my.ImgFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * The lists behind my page: messages and their detail, project applications to review, after-sales
 * feedback, product traceability, and About with the update: through the app's own screens against
 * the stand-in server (stubs/server), as the administrator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")   // a tall screen: every row of a list is laid out
class MyListsTest {
    /**
     * The server is restarted before the prefs are cleared and the login runs, so any message
     * deleted or feedback completed by an earlier test is back.
     */
    @Before
    fun adminLoggedIn() {
        StubServer.restart()
        // commit writes synchronously, so the cleared token is gone before logIn stores a new one.
        AppPrefs.prefs.edit().clear().commit()
        val login = logIn("admin", "admin123")
        // Login starts the main screen only once the server answers; taking it off the queue
        // leaves nextStartedActivity to return the activities these tests start.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        shadowOf(login).nextStartedActivity   // the main screen, not needed here
    }

    /** What the server answers this admin now. */
    private fun get(path: String) = StubServer.get("api/app/admin/$path", AppPrefs.getToken())

    /**
     * Tab titles carry their counts, e.g. "To review 1", so comparing the whole list checks the
     * labels and the server's counts at once.
     */
    private fun tabTitles(screen: Activity) =
        screen.findViewById<TabLayout>(R.id.tabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * setup() creates, starts and resumes the activity, so its views exist and its first loads
     * have begun when it is returned.
     */
    private fun <A : FragmentActivity> screen(type: Class<A>) = Robolectric.buildActivity(type).setup().get()

    @Test
    fun messagesByTypeTheSwipedOneIsDeletedAndClearingTakesTheReadOnesOfTheTab() {
        val screen = screen(MessageActivity::class.java)
        val alarms = list(tab(screen, 0, 1))
        // The swipe menu's delete button is clicked directly; no swipe gesture is made.
        row(alarms, "Smoke alarm").findViewById<View>(R.id.tv_delete).performClick()   // the swipe menu's button
        // The row goes only after the server answers, and the server check that follows proves the
        // deletion reached it rather than only the list.
        waitUntil { alarms.childCount == 0 }
        assertFalse(get("message/page?type=alarm").contains("\"m1\""))

        // the general messages: one unread, one read
        val general = list(tab(screen, 2, 2))
        // Clearing takes only the read message of this tab, so the general list drops from two
        // rows to the one unread.
        screen.findViewById<View>(R.id.right_toolbar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        waitUntil { general.childCount == 1 }
        assertTrue(rows(general).single().contains("Order completed"))
        // Clearing is limited to the open tab's type, so the read fault message m2 is still on the
        // server.
        assertTrue(get("message/page?type=fault").contains("\"m2\""))   // a read fault is another tab's
    }

    @Test
    fun aMessageDetailShowsTheDeviceLinksToItAndIsReadOnTheList() {
        val messages = screen(MessageActivity::class.java)
        val alarms = list(tab(messages, 0, 1))
        fun unreadDot() = row(alarms, "Smoke alarm").findViewById<View>(R.id.icon_dot).visibility
        // Before the detail is opened, the unread dot shows.
        assertEquals(View.VISIBLE, unreadDot())
        row(alarms, "Smoke alarm").findViewById<View>(R.id.item_message).performClick()
        val detail = open(messages, AbstractMessageDetailActivity::class.java).get()
        waitUntil { detail.text(R.id.message_name) == "Smoke alarm" }
        assertTrue(detail.text(R.id.tv_product_model_name).contains("Smoke detector S2"))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_map).visibility)
        // Marking the message read is asynchronous: the dot goes and the server's record shows
        // read only after the detail has loaded.
        waitUntil { unreadDot() == View.GONE }
        assertTrue(get("message/page?type=alarm").contains("\"read\":\"read\""))

        // The device link is checked by its started intent; any extra holding "d2" passes, so the
        // test does not depend on the extra's key.
        detail.findViewById<View>(R.id.tv_device).performClick()
        val device = shadowOf(detail).nextStartedActivity
        assertEquals(ProjectSubDeviceInfoActivity::class.java.name, device.component!!.className)
        assertTrue(device.extras!!.keySet().any { device.extras!!.get(it) == "d2" })
    }

    @Test
    fun applicationsToReviewAndReviewedWithCountsAndTheirDetail() {
        val screen = screen(ProjectAuditActivity::class.java)
        val toReview = list(tab(screen, 0, 1))
        // The counts come from the server, so the titles are waited for before the rows are
        // checked.
        waitUntil { tabTitles(screen) == listOf("To review 1", "Reviewed 2") }
        assertTrue(rows(toReview).single().contains("Maple Street Clinic"))
        // The list is newest first: the refused application is at index 0 and the agreed one at
        // index 1.
        val reviewed = rows(list(tab(screen, 1, 2)))   // newest first
        assertTrue(reviewed[0].contains("Casey Nguyen") && reviewed[0].contains("Refused") && reviewed[1].contains("Agreed"))

        // The to-review tab is selected again before its row is clicked.
        tab(screen, 0, 1)
        row(toReview, "Maple Street Clinic").findViewById<View>(R.id.item_message).performClick()
        val detail = open(screen, ProjectAuditDetailActivity::class.java).get()
        waitUntil { detail.text(R.id.tv_project) == "Maple Street Clinic" }
        assertTrue(detail.text(R.id.tv_applicant).contains("Riley Grant"))
    }

    @Test
    fun aReadFeedbackLosesItsMarkACompletedOneMovesToHandledAndAPictureInAThreadOpensLarge() {
        val screen = screen(AfterServiceActivity::class.java)
        val toHandle = list(tab(screen, 0, 1))
        // One feedback waits to be handled and one is handled before anything changes.
        waitUntil { tabTitles(screen) == listOf("To handle 1", "Handled 1") }
        // its thread read: the row's "new" mark goes
        fun newMark() = row(toHandle, "whenever we cook").findViewById<View>(R.id.tv_has).visibility
        assertEquals(View.VISIBLE, newMark())
        // Opening the reply thread reads it; the mark then becomes INVISIBLE, not GONE.
        row(toHandle, "whenever we cook").findViewById<View>(R.id.tv_action_reply).performClick()
        open(screen, AfterSalesFeedbackDetailListActivity::class.java)
        waitUntil { newMark() == View.INVISIBLE }

        // Completing the feedback moves it between tabs: the to-handle list empties and the counts
        // go from 1 and 1 to 0 and 2.
        row(toHandle, "whenever we cook").findViewById<View>(R.id.tv_action_set_to_complete).performClick()
        waitUntil { toHandle.childCount == 0 && tabTitles(screen) == listOf("To handle 0", "Handled 2") }
        assertTrue(get("order/user/feedback/page?status=handled").contains("\"f1\""))

        val handled = list(tab(screen, 1, 2))
        row(handled, "quieter at night").performClick()
        val thread = open(screen, AfterSalesFeedbackDetailListActivity::class.java).get()
        val messages = list(thread)
        // The picture view exists only once the thread's messages have loaded into the list.
        waitUntil { find(messages) { it.id == R.id.iv_img } != null }
        find(messages) { it.id == R.id.iv_img }!!.performClick()
        // The large picture is shown in the fragment tagged "imgFragment"; the wait ends once its
        // image view holds a loaded bitmap.
        waitUntil { (thread.supportFragmentManager.findFragmentByTag("imgFragment") as? ImgFragment)?.view
            ?.findViewById<ImageView>(R.id.iv_img)?.drawable is BitmapDrawable }
    }

    @Test
    fun aScannedOrTypedCodeShowsTheDeviceItsOrdersAndAnOrdersMaterials() {
        val screen = screen(ProductTrackingActivity::class.java)
        screen.findViewById<View>(R.id.iv_scan).performClick()
        val scan = shadowOf(screen).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // The scanner returns lower case "sm-2005", and the field is expected to show "SM-2005".
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("result", "sm-2005"))
        waitUntil { screen.text(R.id.et_device_code) == "SM-2005" }
        screen.findViewById<View>(R.id.tv_commit).performClick()
        val device = open(screen, ProductTrackingDeviceInfoActivity::class.java).get()
        val orders = list(device)
        // The device's IMEI and both of its orders come from the same lookup, so the wait covers
        // both.
        waitUntil { device.text(R.id.tv_IMEI_code) == "860000000020051" && orders.childCount == 2 }
        assertEquals("Passed", device.text(R.id.tv_inspection_result))

        row(orders, "MO-24-1260").findViewById<View>(R.id.btn_detail).performClick()
        val order = open(device, ProductTrackingOrderInfoActivity::class.java).get()
        waitUntil { list(order).childCount == 2 }
        assertEquals("Assembly team B", order.text(R.id.tv_operator))

        // A code without records opens no screen; only the toast naming the code is expected.
        screen.findViewById<EditText>(R.id.et_device_code).setText("SM-2006")
        screen.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No production record of SM-2006" }
    }

    @Test
    fun aboutShowsTheNewestVersionAndItsUpdateIsDownloadedAndHandedToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        val about = screen(AboutActivity::class.java)
        val update = about.findViewById<View>(R.id.tv_update)
        // The newest version comes from the server, while the current one comes from the app
        // itself, so only the newest is waited for.
        waitUntil { about.text(R.id.tv_newest_version) == "V1.00.11" }
        assertEquals("V1.00.10", about.text(R.id.tv_current_version))
        assertEquals(View.VISIBLE, update.visibility)
        about.findViewById<View>(R.id.cl_agreement).performClick()
        // The agreement screen is started with the int extra "type" set to 0; -1 would mean the
        // extra is absent.
        assertEquals(0, shadowOf(about).nextStartedActivity.also {
            assertEquals(AgreementAndPrivacyActivity::class.java.name, it.component!!.className) }.getIntExtra("type", -1))

        // first the user allows this app to install apps
        update.performClick()
        // Without permission to install apps, the first click only asks for it through the
        // unknown-sources settings screen.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(about).nextStartedActivityForResult.intent.action)
        // With the permission granted, the second click queues the download and hides the button.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        update.performClick()
        assertEquals(View.GONE, update.visibility)

        // the download manager's part: fetch the queued file where the app asked, announce it done
        val manager = app.getSystemService(DownloadManager::class.java)
        // Robolectric's download manager only records requests; the first one gives the server uri
        // and the file the app chose.
        val request = shadowOf(shadowOf(manager).getRequest(0))
        val file = File(request.destination.path!!)
        // Nothing is fetched by Robolectric, so the test copies the package from the request's uri
        // into the destination itself.
        URL(request.uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        // The status is set before the broadcast, so any query the app makes on receiving it finds
        // the download finished.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        // The button shows again once the app has handled the finished download.
        waitUntil { update.visibility == View.VISIBLE }

        // the server's package, handed to the installer
        assertArrayEquals(File("stubs/server/files/app-1.00.11.apk").readBytes(), file.readBytes())
        val install = shadowOf(app).nextStartedActivity
        // Installation is an ACTION_VIEW with the APK mime type.
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        // The data is a content uri under the app's package name and a downloads path, ending in
        // the file's name; it is decoded before the comparison so that encoded characters do not
        // matter.
        assertEquals("content://${app.packageName}/downloads/${file.name}", Uri.decode(install.data.toString()))
    }
}
