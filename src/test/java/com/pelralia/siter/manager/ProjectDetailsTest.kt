/*
 * Drives the administrator through project p1 in Robolectric, checking what each screen shows
 * against the server's seeded data or against what the server holds afterwards. Each test starts
 * from projectInfo(), picks a tab and row, then reaches the next screen with a click followed by
 * open(from, type), so the click always comes before the open. Loaded values are read only behind
 * waitUntil, because screens fill in after their requests answer. The @Before login must finish
 * first: serverGet and every screen depend on the token it stores.
 */
package com.pelralia.siter.manager

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.common.util.AppPrefs
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.pelralia.siter.manager.ui.activitys.project.CreateDeviceQRCodeActivity
import com.pelralia.siter.manager.ui.activitys.project.CreateRepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.project.GatewayInfoActivity
import com.pelralia.siter.manager.ui.activitys.project.GatewaySubDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectConnectionDeviceInfoActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierAddActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectNotifierListActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectSubDeviceInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Project details with its device tabs, gateway and device details, alarm notifiers, the device QR
 * code and the fault report: as the administrator, through the app's own screens against the
 * stand-in server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")   // a tall screen: every seeded row of a list is laid out
class ProjectDetailsTest {
    /**
     * Runs before every test, so each one starts from the server's seeded data and a fresh login.
     */
    @Before
    fun loggedInAsAdmin() {
        // Restarting the server drops notifiers and repair orders that an earlier test added;
        // without it, counts such as the three notifiers would drift.
        StubServer.restart()
        // Clears any token or cached account data a previous test left in the preferences.
        AppPrefs.prefs.edit().clear().commit()
        val login = logIn("admin", "admin123")
        // The token is awaited, not assumed: serverGet and the screens send AppPrefs.getToken(),
        // and an empty one would fail their requests.
        waitUntil { AppPrefs.getToken().isNotEmpty() }
    }

    /** What the server answers to the admin's token on [path] (a GET with query). */
    private fun serverGet(path: String) = StubServer.get(path, AppPrefs.getToken())

    @Test
    fun projectInfoShowsItsDetailsAndDeviceTabsAndSearchByCodeNarrowsAList() {
        val screen = projectInfo()
        // Both fields are awaited, since the project code being shown does not mean the notifier
        // text is filled yet.
        waitUntil { screen.text(R.id.project_code) == "PRJ-0001" && screen.text(R.id.tv_report_notifier).isNotEmpty() }
        assertEquals("Harbor View Apartments", screen.text(R.id.project_name))
        assertEquals("2027-03-31", screen.text(R.id.tv_expiry_date_of_maintenance))
        // Notifiers are shown one per line as name and phone, in the order the server lists them.
        assertEquals("Dana Brooks 5550300001\nLee Park 5550300002\nAvery Cole 5550300004", screen.text(R.id.tv_report_notifier))
        // each count under its own label: sub-devices 1 alarm (report), no fault, 1 low battery; direct devices 1 fault
        val info = generateSequence(screen.findViewById<View>(R.id.project_code)) { it.parent as? View }.first { it.parent is ViewPager }
        // info is the ViewPager page that holds project_code, found by walking up the parents.
        // Lookups are scoped to it because gateway rows reuse the same count ids, as the gateway
        // check below shows, so a search from the screen's root could hit a row instead.
        waitUntil { counts(info, R.id.tv_sub_device_count) == listOf("3") }
        // The order matches the ids: sub-device report, fault, under voltage, then direct-device
        // report, fault, under voltage.
        assertEquals(listOf("1", "0", "1", "0", "1", "0"), counts(info, R.id.tv_sub_device_count_report, R.id.tv_sub_device_count_fault,
            R.id.tv_sub_device_count_under_voltage, R.id.tv_connection_device_count_report, R.id.tv_connection_device_count_fault,
            R.id.tv_connection_device_count_under_voltage))
        // single() fails if the gateway tab shows more or fewer than one row.
        assertTrue(rows(list(tab(screen, 1, 1))).single().contains("GW-1001"))
        val gateway = row(list(tab(screen, 1, 1)), "GW-1001")
        assertEquals(listOf("1", "0", "1"), counts(gateway, R.id.tv_sub_device_count_report, R.id.tv_sub_device_count_fault,
            R.id.tv_sub_device_count_under_voltage))
        // Only rows naming one of the three codes are counted, so the check holds whatever other
        // rows the list shows.
        assertEquals(3, rows(list(tab(screen, 2, 3))).count { Regex("SM-2001|SM-2002|DR-2003").containsMatchIn(it) })
        val direct = tab(screen, 3, 3)
        assertEquals(3, rows(list(direct)).count { Regex("DC-3001|DC-3002|DC-3011").containsMatchIn(it) })
        // The search term is part of a code; the list narrows to the one device whose code
        // contains it.
        direct.findViewById<EditText>(R.id.et_search).setText("3002")
        direct.findViewById<View>(R.id.iv_search_action).performClick()
        waitUntil { list(direct).childCount == 1 }
        assertTrue(rows(list(direct)).single().contains("DC-3002"))
    }

    /**
     * Reads the text of each id under root, in the given order; findViewById returns the first
     * match, which is why callers pass a narrow root.
     */
    private fun counts(root: View, vararg ids: Int) = ids.map { root.findViewById<TextView>(it).text.toString() }

    /** Project p1's info screen, its device tab [page] (2 sub-devices, 3 direct devices), the row of [code] clicked. */
    private fun <A : Activity> deviceInfo(page: Int, code: String, type: Class<A>): A {
        val project = projectInfo()
        row(list(tab(project, page, 3)), code).findViewById<View>(R.id.item_device).performClick()
        // Waiting on the device number means the detail request has answered; fields filled by
        // other requests still need their own waits.
        return open(project, type).get().also { info -> waitUntil { info.text(R.id.tv_device_number) == code } }
    }

    @Test
    fun gatewayDetailsShowTheGatewayAndItsSubDevices() {
        val project = projectInfo()
        // The click goes to the item_project_gateway view inside the row, the view that opens the
        // details.
        row(list(tab(project, 1, 1)), "GW-1001").findViewById<View>(R.id.item_project_gateway).performClick()
        val gateway = open(project, GatewayInfoActivity::class.java).get()
        waitUntil { gateway.text(R.id.tv_gateway_code) == "GW-1001" }
        assertEquals("Lobby gateway", gateway.text(R.id.tv_gateway_name))
        assertEquals("3", gateway.text(R.id.tv_sub_device_count))
        // android.R.id.content scopes the search to the activity's own content.
        assertEquals(listOf("1", "0", "1"), counts(gateway.findViewById(android.R.id.content), R.id.tv_sub_device_count_report,
            R.id.tv_sub_device_count_fault, R.id.tv_sub_device_count_under_voltage))
        // where it sits, and the address it was installed at, each under its own label
        assertTrue(gateway.text(R.id.tv_location_address).endsWith("Lobby ceiling"))
        // endsWith, so the check holds whatever the shown text carries before the address.
        assertTrue(gateway.text(R.id.tv_install_address).endsWith("120 Harbor Drive, lobby"))

        val children = list(tab(gateway, 1, 3))
        // the battery level shows with its icon
        assertFalse(row(children, "SM-2001").findViewById<TextView>(R.id.tv_battery_gateway_sub).compoundDrawables[0].bounds.isEmpty)
        assertEquals(3, rows(children).count { Regex("SM-2001|SM-2002|DR-2003").containsMatchIn(it) })
        row(children, "SM-2001").findViewById<View>(R.id.item_device).performClick()
        val child = open(gateway, GatewaySubDeviceInfoActivity::class.java).get()
        // The bound users are awaited separately, because the number can show before they load.
        waitUntil { child.text(R.id.tv_device_number) == "SM-2001" && child.text(R.id.tv_binded_user).isNotEmpty() }
        assertEquals("Kim Dalton 5550400005\nDana Brooks 5550300001", child.text(R.id.tv_binded_user))
    }

    @Test
    fun deviceDetailsShowTheDeviceItsBoundUsersAndNotifiers() {
        val direct = deviceInfo(3, "DC-3001", ProjectConnectionDeviceInfoActivity::class.java)
        assertEquals("CO detector C1", direct.text(R.id.tv_device_type))
        waitUntil { direct.text(R.id.tv_binded_user) == "Morgan Diaz 5550400004" && direct.text(R.id.tv_report_notifier).isNotEmpty() }
        assertEquals("Avery Cole 5550300004", direct.text(R.id.tv_report_notifier))

        // deviceInfo builds a fresh project screen, so this second lookup does not depend on the
        // first one's state.
        val child = deviceInfo(2, "SM-2001", ProjectSubDeviceInfoActivity::class.java)
        waitUntil { child.text(R.id.tv_report_notifier).isNotEmpty() }
        assertEquals("Dana Brooks 5550300001\nLee Park 5550300002", child.text(R.id.tv_report_notifier))
        assertEquals("Lobby gateway", child.text(R.id.tv_gateway))
    }

    /** The notifier list of project p1, opened from its info screen, once it shows [count] rows. */
    private fun notifierList(count: Int): ActivityController<ProjectNotifierListActivity> {
        val project = projectInfo()
        // The notifier list is opened only once the project's notifiers have loaded.
        waitUntil { project.text(R.id.tv_report_notifier).isNotEmpty() }
        project.findViewById<View>(R.id.tv_edit_notifier).performClick()
        // The returned controller lets the caller pause and resume the list.
        return open(project, ProjectNotifierListActivity::class.java).also { waitUntil { list(it.get()).childCount == count } }
    }

    /** Fills the notifier form that [from] opened, saves it and waits for it to close. */
    private fun saveNotifier(from: Activity, button: Int, name: String? = null, phone: String? = null) {
        // One form serves add, edit and delete; button picks the action, and a null name or phone
        // leaves that field as the form opened it.
        val controller = open(from, ProjectNotifierAddActivity::class.java)
        val form = controller.get()
        name?.let { form.findViewById<EditText>(R.id.edit_name).setText(it) }
        phone?.let { form.findViewById<EditText>(R.id.edit_phone).setText(it) }
        form.findViewById<View>(button).performClick()
        // The form closing is the sign that the server accepted the save or delete.
        waitUntil { form.isFinishing }
        // Tears the form down so it does not outlive the step that used it.
        controller.pause().stop().destroy()
    }

    @Test
    fun notifiersAreAddedEditedAndDeleted() {
        val controller = notifierList(3)
        val screen = controller.get()
        /** Back on the list (it reloads on resume), until its rows show [done]. */
        fun reshown(done: (List<String>) -> Boolean) {
            // Pausing and resuming plays the return from the form, which makes the list reload.
            controller.pause().resume()
            waitUntil { done(rows(list(screen))) }
        }
        // The list's own tv_create_repair_workorder opens an empty form; on the form that id is
        // the save button.
        screen.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        saveNotifier(screen, R.id.tv_create_repair_workorder, "Jordan Lee", "5550300009")
        reshown { it.size == 4 && it.any { r -> r.contains("Jordan Lee") && r.contains("5550300009") } }

        row(list(screen), "Jordan Lee").findViewById<View>(R.id.tv_action).performClick()
        // Only the name changes; the phone stays as the form showed it.
        saveNotifier(screen, R.id.tv_create_repair_workorder, name = "Jordan Lee-Park")
        reshown { it.size == 4 && it.any { r -> r.contains("Jordan Lee-Park") } }

        row(list(screen), "Jordan Lee-Park").findViewById<View>(R.id.tv_action).performClick()
        // Deleting needs no fields, so none are filled.
        saveNotifier(screen, R.id.tv_delete)
        reshown { it.size == 3 && it.none { r -> r.contains("Jordan") } }
    }

    @Test
    fun aNotifierNeedsANameAndAPhone() {
        val screen = notifierList(3).get()
        screen.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        val form = open(screen, ProjectNotifierAddActivity::class.java).get()
        // Name is checked before phone: an empty form reports the missing name first.
        form.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        assertEquals(form.getString(R.string.name_is_empty), ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.edit_name).setText("Jordan Lee")
        form.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        assertEquals(form.getString(R.string.phone_is_empty), ShadowToast.getTextOfLatestToast())
        // Gives any request started by the taps a second to land before checking that nothing was
        // saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(form.isFinishing)
        // The server still holds three notifiers, so neither refused tap reached it.
        assertTrue(serverGet("api/app/admin/project/notifier/page?projectId=p1&pageNum=1&pageSize=50").contains("\"total\":3"))
    }

    @Test
    fun theDeviceQrCodeCarriesTheDeviceCodeAndIsSavedAsAnImage() {
        val device = deviceInfo(3, "DC-3001", ProjectConnectionDeviceInfoActivity::class.java)
        device.findViewById<View>(R.id.tv_create_QRcode).performClick()
        val qr = open(device, CreateDeviceQRCodeActivity::class.java).get()
        // The code image appears after the screen opens, so the drawable type is polled.
        waitUntil { qr.findViewById<ImageView>(R.id.iv_qrCode).drawable is BitmapDrawable }
        val bitmap = (qr.findViewById<ImageView>(R.id.iv_qrCode).drawable as BitmapDrawable).bitmap
        // as a scanner sees it: the code on the white screen around it
        val margin = 8
        val w = bitmap.width + 2 * margin
        val h = bitmap.height + 2 * margin
        // -1 is 0xFFFFFFFF, opaque white.
        val pixels = IntArray(w * h) { -1 }
        // The offset puts the code's top-left at (margin, margin) and stride w keeps rows aligned;
        // for a 200×200 code, w is 216 and the offset is 8×216+8 = 1736.
        bitmap.getPixels(pixels, margin * w + margin, w, 0, 0, bitmap.width, bitmap.height)
        // decode throws if no code is found, failing the test.
        val read = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels))))
        assertEquals("DC-3001", read.text)
        assertEquals("DC-3001", qr.text(R.id.tv_device_number))

        // Registers MediaStoreProvider under the MediaStore authority, so the save writes into its
        // directory.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        qr.findViewById<View>(R.id.tv_save).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == qr.getString(R.string.save_success) }
        // single() also proves exactly one image was saved.
        val saved = MediaStoreProvider.dir.listFiles()!!.single()
        // The saved file decodes at the same width as the shown code.
        assertEquals(bitmap.width, BitmapFactory.decodeFile(saved.path).width)   // a JPEG of the code
    }

    @Test
    fun aFaultReportFromADeviceBecomesARepairOrder() {
        val device = deviceInfo(3, "DC-3011", ProjectConnectionDeviceInfoActivity::class.java)
        device.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        val report = open(device, CreateRepairOrderActivity::class.java).get()
        // The report opens with the device's code already filled in.
        assertEquals("DC-3011", report.text(R.id.tv_gateway_number))
        report.findViewById<EditText>(R.id.edit_remark).setText("Chirps every minute")
        report.findViewById<View>(R.id.tv_create_repair_workorder).performClick()
        // The report closing is the sign that the server accepted it.
        waitUntil { report.isFinishing }
        // A new repair order is listed among those pending assignment.
        val orders = JsonParser.parseString(serverGet("api/app/admin/order/repair/page?status=pending_assign&pageNum=1&pageSize=50"))
            .asJsonObject["data"].asJsonObject["list"].asJsonArray.map { it.asJsonObject }
        // single() on DC-3011 proves the report created exactly one order for that device,
        // carrying the typed remark.
        assertEquals("Chirps every minute", orders.single { it["deviceCode"].asString == "DC-3011" }["remark"].asString)
    }
}
