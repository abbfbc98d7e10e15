/*
 * Drives the engineer's scan and location flows under Robolectric. Each test builds a screen and
 * clicks its scan or navigation control, then follows the activity or dialog that opens. It then
 * checks the screen's view model and also the order detail that the server returns. Before each
 * test the server is restarted, stored prefs are cleared, the engineer signs in, fine location is
 * granted and GPS is on, so every test starts from the same order data. The scan result is handed
 * back to the opener by the test itself, and the position is injected with standAt.
 */
package com.pelralia.siter.manager

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppPrefs
import com.google.gson.JsonParser
import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import org.junit.After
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The QR scan (ScanActivity; the camera stand-in reads the picture named by "siter.camera") and the
 * location (LocationProxy -> AMapLocator; the AMap client stand-in takes its fix from Android's
 * LocationManager) from the screens that ask for them, as an engineer, against the stand-in server.
 * The test does the device's part: the picture in front of the camera, the GPS fix, the permissions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // pictures are really encoded and decoded
@Config(qualifiers = "w360dp-h2000dp")
class ScanAndLocationTest {
    /**
     * The application and its LocationManager are shared by every test; shadowOf(gps) sets the
     * provider state the screens see.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val gps = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun loggedInAsEngineerWithLocationOn() {
        // The server restart and the prefs clear come before sign-in, so the session and token are
        // built against this run's fresh state.
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
        signedIn("engineer", "engineer123")
        // Only fine location is granted here, not CAMERA; the scanning tests grant it themselves,
        // and the permission test depends on it being missing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun cameraOff() {
        // Clearing the property keeps one test's camera picture from carrying into the next test.
        System.clearProperty("siter.camera")
    }

    /** Maintenance order o14's screen, once its scan of [code] came back to it. */
    private fun scanAtMaintenanceOrder(code: String): MaintenanceOrderActivity {
        // The code must be in place, and CAMERA granted, before the scan starts, so the scan needs
        // no permission prompt.
        putInFrontOfTheCamera(code)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(MaintenanceOrderActivity::class.java, Intent().putExtra("id", "o14")).setup().get()
        scanOn(screen, R.id.scan)
        return screen
    }

    /** The engineer's maintenance order in progress (o14), opened from its row in the Work order tab. */
    private fun fromTheOrdersInProgress(): MaintenanceOrderActivity {
        // Follows the UI path from the Work order tab to the maintenance list, then the
        // pending-complete tab, then the order row. Each waitUntil waits for the next view because
        // the lists load asynchronously.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        main.findViewById<View>(R.id.workOrder).performClick()
        waitUntil { find(root) { it.id == R.id.maintenance } != null }
        main.findViewById<View>(R.id.maintenance).performClick()
        val tab = main.getString(R.string.pending_complete)
        waitUntil { showing(root, tab) != null }
        // The label found by its text is not the clicked view; the click goes to the view that
        // handlerOf picks out by isClickable.
        handlerOf(showing(root, tab)!!) { it.isClickable }.performClick()
        waitUntil { find(root) { it.id == R.id.tv_maintenance } != null }
        find(root) { it.id == R.id.tv_maintenance }!!.performClick()
        return open(main, MaintenanceOrderActivity::class.java).get()
    }

    /**
     * Reads the order detail straight from the server with the stored token, so assertions check
     * what was saved, not what the screen shows; any missing key makes it throw.
     */
    private fun sitesOf(order: String) =
        JsonParser.parseString(StubServer.get("api/app/admin/order/maintenance/detail?id=$order", AppPrefs.getToken()))
            .asJsonObject["data"].asJsonObject["sites"].asJsonArray.map { it.asJsonObject }

    @Test
    fun aMaintenanceSiteIsCheckedInByScanningItsCodeWhereTheEngineerStands() {
        putInFrontOfTheCamera("SM-2005")
        val screen = fromTheOrdersInProgress()
        // The order has two sites: the first is already checked in (Y) and the second is not (N).
        waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView1).childCount == 2 }
        assertEquals(listOf("Y", "N"), screen.mViewModel.sites.value!!.map { it.status })

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.findViewById<View>(R.id.scan).performClick()
        // The request code is kept so the scan's result can be handed back to this screen under
        // the same code.
        val (request, scan) = scanFrom(screen)
        // The scan finishes by itself once it decodes the picture, leaving RESULT_OK and the code
        // under "result".
        waitUntil { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("SM-2005", shadowOf(scan).resultIntent.getStringExtra("result"))

        // The result is passed to the opener by hand, and only after it arrives does the test
        // supply the fix that the check-in sends.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        standAt(47.70655, -122.32517)
        waitUntil { screen.mViewModel.sites.value!!.map { it.status } == listOf("Y", "Y") }
        // single fails if d9 appears zero times or more than once; its stored coordinates must
        // match the fix to within 1e-9.
        val site = sitesOf("o14").single { it["siteId"].asString == "d9" }
        assertEquals(47.70655, site["latitude"].asDouble, 1e-9)
        assertEquals(-122.32517, site["longitude"].asDouble, 1e-9)
    }

    @Test
    fun theAddGatewayScreenTakesThePositionWhereTheEngineerStands() {
        val screen = Robolectric.buildActivity(InstallAddGatewayActivity::class.java,
            Intent().putExtra("id", "o2").putExtra("projectId", "p3").putExtra("projectName", "Westside School")).setup().get()
        standAt(47.61, -122.33)
        // latitude stays 0.0 until a position arrives, so any non-zero value means the screen got
        // one; the address shows it as "lat,lon".
        waitUntil { screen.latitude != 0.0 }
        assertEquals("47.61,-122.33", screen.findViewById<TextView>(R.id.tv_location_address).text.toString())
        assertEquals(-122.33, screen.longitude, 1e-9)
    }

    @Test
    fun aSiteOpensInTheMapAppOnThePhone() {
        // Installing the package and registering the activity with a VIEW filter for the
        // androidamap scheme lets the resolver find it, so it appears in the choice dialog.
        val mapApp = ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity")
        shadowOf(app.packageManager).run {
            installPackage(PackageInfo().apply { packageName = mapApp.packageName })
            addActivityIfNotPresent(mapApp)
            addIntentFilterForActivity(mapApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("androidamap") })
        }
        val screen = Robolectric.buildActivity(MaintenanceOrderActivity::class.java, Intent().putExtra("id", "o14")).setup().get()
        waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView1).childCount == 2 }
        screen.findViewById<RecyclerView>(R.id.recyclerView1).getChildAt(0).findViewById<View>(R.id.iv_navigation).performClick()
        val choices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows are expected: the one installed map app plus cancel.
        waitUntil { choices.childCount == 2 }
        assertEquals(listOf("高德地图", screen.getString(R.string.cancel)),
            (0 until 2).map { choices.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        choices.getChildAt(0).performClick()
        // The URI carries this app's package as sourceApplication, the site's name with spaces
        // encoded as %20, and the first row site's coordinates.
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("androidamap://viewMap?sourceApplication=com.pelralia.siter.manager&poiname=A-1%20smoke%20(SM-2004)&lat=47.7064&lon=-122.325&dev=0",
            view.data.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    fun withLocationOffTheScreensFallBackToTheirDefaultPosition() {
        // With the provider off, no fix arrives and the screens use their default position and the
        // R.string.china address text.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val gateway = Robolectric.buildActivity(InstallAddGatewayActivity::class.java,
            Intent().putExtra("id", "o2").putExtra("projectId", "p3").putExtra("projectName", "Westside School")).setup().get()
        waitUntil { gateway.latitude != 0.0 }
        assertEquals(gateway.getString(R.string.china), gateway.findViewById<TextView>(R.id.tv_location_address).text.toString())
        assertEquals(121.412924, gateway.longitude, 1e-9)

        // a site check-in without a fix sends the default position too
        val screen = scanAtMaintenanceOrder("SM-2005")
        // The wait is on the server, not the screen, because the claim is that the check-in still
        // goes out and carries the default latitude.
        waitUntil { sitesOf("o14").single { it["siteId"].asString == "d9" }["status"].asString == "Y" }
        assertEquals(29.989524, sitesOf("o14").single { it["siteId"].asString == "d9" }["latitude"].asDouble, 1e-9)
    }

    @Test
    fun aCodeThatIsNoSiteOfTheOrderChecksNothingIn() {
        // DC-3001 is not among o14's sites, so the view model reports an error naming the order
        // and the server's statuses stay Y, N.
        val screen = scanAtMaintenanceOrder("DC-3001")
        standAt(47.70655, -122.32517)
        waitUntil { screen.mViewModel.message.value != null }
        assertEquals("DC-3001 is not a site of order MT-250002", screen.mViewModel.message.value)
        assertEquals(listOf("Y", "N"), sitesOf("o14").map { it["status"].asString })
    }

    @Test
    fun scanningWaitsForTheCameraPermissionAndForACodeAndClosingReturnsNothing() {
        // CAMERA is not granted yet, so the first scan must ask for it before reading anything.
        putInFrontOfTheCamera("SM-2005")
        val screen = Robolectric.buildActivity(MaintenanceOrderActivity::class.java, Intent().putExtra("id", "o14")).setup().get()
        screen.findViewById<View>(R.id.scan).performClick()
        val (_, scan) = scanFrom(screen)
        // Idling the main looper runs the posted work first, so the not-finishing check is
        // meaningful.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(scan.isFinishing)   // no camera yet
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is followed by a direct call to onRequestPermissionsResult so the activity
        // learns of it, and the scan then completes with SM-2005.
        scan.onRequestPermissionsResult(0, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { scan.isFinishing }
        assertEquals("SM-2005", shadowOf(scan).resultIntent.getStringExtra("result"))

        // A plain white 200x200 bitmap holds no code, so decoding never succeeds; CAMERA is
        // already granted, so the scan starts at once.
        showToTheCamera(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        screen.findViewById<View>(R.id.scan).performClick()
        val (_, blank) = scanFrom(screen)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(blank.isFinishing)   // a picture without a code: still scanning
        // Leaving through the toolbar's back control finishes the scan with RESULT_CANCELED and no
        // code.
        blank.findViewById<View>(R.id.back_toolbar).performClick()
        assertTrue(blank.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(blank).resultCode)
    }
}
