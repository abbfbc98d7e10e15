package com.pelralia.siter.manager

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderInspectionActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderMaintenanceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.AddWorkOrderRepairActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InspectOrderEvaluateActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.MaintenanceOrderEvaluateActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.RepairOrderEvaluateActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.admin.RepairWaitReceiveAdminFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast

/**
 * Repair, maintenance and inspection orders, their rating, creating work orders and searching
 * them, as the administrator and the engineer, through the app's own screens against the stand-in
 * server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class WorkOrdersTest {
    @Before
    fun freshServer() {
        // Restart runs before the clear, so while restart drains the previous test's work, the app
        // still sees that test's stored prefs.
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
    }

    @After
    fun cameraOff() {
        // System properties outlive a test, so the camera setting is cleared after each one and no
        // later test reads it.
        System.clearProperty("siter.camera")
    }

    /**
     * The kinds in the path are repair, maintenance and inspect. status then reads that record's
     * status string, and a missing field fails when it is dereferenced.
     */
    private fun order(kind: String, id: String) = record("api/app/admin/order/$kind/detail?id=$id")

    private fun status(kind: String, id: String) = order(kind, id)["status"].asString

    /** Taps [trigger], picks the rows showing [texts] in the selection dialog that opens and confirms. */
    private fun choose(trigger: View, vararg texts: String) {
        // The texts are tapped in the order given. tv_sure is then looked up in whichever dialog
        // was shown last after those taps.
        trigger.performClick()
        texts.forEach { tapInDialog(it) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
    }

    /** Taps the button [id] in the swipe menu of the row on screen that shows [text] (the start command swipes it open). */
    private fun tapInMenu(root: View, text: String, id: Int) {
        // Both lookups throw if the text or its row is missing, so the row must be on screen
        // first. The button is searched only inside that row, so a copy of the same id in another
        // row is never tapped.
        waitUntil { showing(root, text) != null }
        rowOf(showing(root, text)!!)!!.findViewById<View>(id).performClick()
    }

    @Test
    fun repairOrdersAreDispatchedDeclinedWithAReasonAcceptedAndDeleted() {
        signedIn("admin", "admin123")
        // Declared as var so later steps can point main and root at the list opened after each new
        // sign-in.
        var (main, root) = workOrders(R.id.repair, R.string.pending_assign)
        tapInMenu(root, "Sensor chamber fault", R.id.tv_send_orders)
        assignTo(main, "Sam Rivera")
        // Assigning an engineer moves o7 from pending_assign to pending_receive.
        waitUntil { status("repair", "o7") == "pending_receive" }

        signedIn("engineer", "engineer123")
        workOrders(R.id.repair, R.string.pending_receive).let { main = it.first; root = it.second }
        tapInRow(root, "Sensor chamber fault", R.id.tv_refuse)
        val reject = dialog(main, "debug")
        val reasons = reject.findViewById<RecyclerView>(R.id.recycler)
        // The first reason row is reason1, as the declined-status check below confirms.
        reasons.getChildAt(0).performClick()
        reject.findViewById<View>(R.id.tv_sure).performClick()
        // Receiving o8 moves it straight to pending_complete.
        tapInRow(root, "Repeated false alarms", R.id.tv_receive)
        waitUntil { status("repair", "o8") == "pending_complete" }

        signedIn("admin", "admin123")
        // Declining sends o7 back to pending_assign. Its one engineer entry records "Declined: "
        // followed by the chosen reason, and single() fails if there is not exactly one entry.
        assertEquals("pending_assign", status("repair", "o7"))
        val declined = order("repair", "o7")["engineers"].asJsonArray.single().asJsonObject
        assertEquals("Declined: " + main.getString(R.string.reason1), declined["receiveStatusName"].asString)
        workOrders(R.id.repair, R.string.pending_assign).let { main = it.first; root = it.second }
        tapInMenu(root, "Sensor chamber fault", R.id.iv_delete)
        // Deleting o7 leaves no repair order pending assignment, so the page total drops to 0.
        waitUntil { record("api/app/admin/order/repair/page?status=pending_assign")["total"].asInt == 0 }
    }

    @Test
    fun anEngineerRepairsOneDeviceAndReplacesAnother() {
        signedIn("engineer", "engineer123")
        val repair = Robolectric.buildActivity(RepairOrderActivity::class.java, Intent()
            .putExtra("id", "o9").putExtra("deviceId", "d7").putExtra("code", "GW-1002").putExtra("type", 1)).setup().get()
        repair.findViewById<EditText>(R.id.edit_remark).setText("Power supply reseated")
        // Completing without a photo is refused with the image_null toast.
        repair.findViewById<View>(R.id.tv_complete).performClick()   // no photo yet
        waitUntil { ShadowToast.getTextOfLatestToast() == repair.getString(R.string.image_null) }
        addPhoto(repair, R.id.recyclerView, Color.GREEN)
        repair.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { status("repair", "o9") == "pending_verify" }
        // Type 1 completes as a repair: the order ends pending_verify with completeType
        // "repaired".
        assertEquals("repaired", order("repair", "o9")["completeType"].asString)

        // the new device comes from the scan of its code, and takes the old one's place in the project
        putInFrontOfTheCamera("DC-3014")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Type 0 is the replacement path. The scanned code fills tv_changed_device_number and is
        // sent as changeDeviceCode.
        val replace = Robolectric.buildActivity(RepairOrderActivity::class.java, Intent()
            .putExtra("id", "o23").putExtra("deviceId", "d16").putExtra("code", "DC-3006").putExtra("type", 0)).setup().get()
        scanOn(replace, R.id.tv_scan)
        waitUntil { replace.findViewById<EditText>(R.id.tv_changed_device_number).text.toString() == "DC-3014" }
        addPhoto(replace, R.id.recyclerView, Color.RED)
        replace.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { status("repair", "o23") == "pending_verify" }
        assertEquals("DC-3014", order("repair", "o23")["changeDeviceCode"].asString)
        // After the swap, project p2 lists DC-3014 among its direct devices and no longer lists
        // DC-3006.
        val direct = record("api/app/admin/project/directDevice?projectId=p2")["list"].asJsonArray.map { it.asJsonObject["code"].asString }
        assertTrue("DC-3014" in direct && "DC-3006" !in direct)
    }

    @Test
    fun maintenanceIsHandedInOnceEverySiteIsCheckedIn() {
        signedIn("engineer", "engineer123")
        putInFrontOfTheCamera("SM-2005")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        standAt(47.70655, -122.32517)
        val screen = Robolectric.buildActivity(MaintenanceOrderActivity::class.java, Intent().putExtra("id", "o14")).setup().get()
        // Both site rows must be bound before the check-in rules below apply.
        waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView1).childCount == 2 }
        addPhoto(screen, R.id.recyclerView, Color.GREEN)
        screen.findViewById<EditText>(R.id.edit_remark).setText("Detectors cleaned")
        screen.findViewById<View>(R.id.tv_complete).performClick()   // the second site is not checked in
        // The toast is asserted without waiting, so the refusal happens synchronously while a site
        // is not checked in.
        assertEquals(screen.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())

        scanOn(screen, R.id.scan)
        // standAt runs again on every check, setting the location anew before each look at the
        // view model, where all sites must report status Y.
        waitUntil { standAt(47.70655, -122.32517); screen.mViewModel.sites.value!!.all { it.status == "Y" } }
        screen.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { status("maintenance", "o14") == "pending_verify" }
        assertEquals("Detectors cleaned", order("maintenance", "o14")["maintenanceRemark"].asString)
    }

    @Test
    fun anInspectionIsHandedInOnceEverySiteIsCheckedIn() {
        signedIn("engineer", "engineer123")
        putInFrontOfTheCamera("SM-2002")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        standAt(32.7157, -117.1611)
        val screen = Robolectric.buildActivity(InspectOrderActivity::class.java, Intent().putExtra("id", "o19")).setup().get()
        waitUntil { screen.findViewById<RecyclerView>(R.id.recyclerView1).childCount == 2 }
        scanOn(screen, R.id.scan)
        // Unlike maintenance, here check-in is confirmed on the server's copy of the order rather
        // than on the screen's view model.
        waitUntil { standAt(32.7157, -117.1611); server("api/app/admin/order/inspect/detail?id=o19").asJsonObject["sites"].asJsonArray.all { it.asJsonObject["status"].asString == "Y" } }
        addPhoto(screen, R.id.recyclerView, Color.BLUE)
        screen.findViewById<EditText>(R.id.edit_remark).setText("All clear")
        screen.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { status("inspect", "o19") == "pending_verify" }
        assertEquals("All clear", order("inspect", "o19")["inspectRemark"].asString)
    }

    @Test
    fun theAdministratorReassignsRefusesAndRatesWorkOfEachKind() {
        signedIn("admin", "admin123")
        var (main, root) = workOrders(R.id.maintenance, R.string.processing)
        tapInMenu(root, "Harbor View Apartments", R.id.tv_send_orders)
        assignTo(main, "Sam Rivera")
        // Checking has() first keeps the wait from failing while the field is absent. The wait
        // ends only when assignTime exceeds the fixed value.
        waitUntil { order("maintenance", "o13").has("assignTime") && order("maintenance", "o13")["assignTime"].asLong > 1764579600000 }
        tapInMenu(root, "Harbor View Apartments", R.id.iv_delete)
        // Deleting the reassigned order drops the processing total to 1.
        waitUntil { record("api/app/admin/order/maintenance/page?status=processing")["total"].asInt == 1 }

        workOrders(R.id.inspection, R.string.pending_verify).let { main = it.first; root = it.second }
        // o20 goes from pending_verify back to pending_complete.
        tapInRow(root, "Northgate Office Park", R.id.tv_continue)   // refused: the engineer is to continue
        waitUntil { status("inspect", "o20") == "pending_complete" }

        // rating finished work: the evaluate screen of each kind, opened from the list of work to rate
        for ((kind, id, screen) in listOf(Triple("repair", "o11", RepairOrderEvaluateActivity::class.java),
                Triple("maintenance", "o16", MaintenanceOrderEvaluateActivity::class.java),
                Triple("inspect", "o21", InspectOrderEvaluateActivity::class.java))) {
            val rate = Robolectric.buildActivity(screen, Intent().putExtra("id", id)).setup().get()
            rate.findViewById<RatingBar>(R.id.rb_evaluate).rating = 3f
            rate.findViewById<EditText>(R.id.edit_evaluate).setText("On time, $kind")
            // The repair screen submits with tv_commit, the other two kinds with tv_evaluate.
            rate.findViewById<View>(if (kind == "repair") R.id.tv_commit else R.id.tv_evaluate).performClick()
            waitUntil { status(kind, id) == "complete" }
            // A rating of 3f is stored as star 3, and the order becomes complete.
            assertEquals(3, order(kind, id)["star"].asInt)
            assertEquals("On time, $kind", order(kind, id)["evaluation"].asString)
        }
        // the rating shows with the order
        val detail = Robolectric.buildActivity(RepairOrderDetailActivity::class.java, Intent().putExtra("id", "o11")).setup().get()
        // The detail screen loads the rating itself, so the text is awaited before the bar is
        // read.
        waitUntil { detail.text(R.id.tv_content_of_evaluate) == "On time, repair" }
        assertEquals(3f, detail.findViewById<RatingBar>(R.id.rb_evaluate).rating)
    }

    @Test
    fun ordersOfEachKindAreCreatedAndAnIncompleteOneIsRefused() {
        signedIn("admin", "admin123")
        val repair = Robolectric.buildActivity(AddWorkOrderRepairActivity::class.java).setup().get()
        repair.findViewById<View>(R.id.tv_sure_to_create).performClick()   // no device yet
        assertEquals(repair.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())
        // Typing a code and pressing done looks the device up: DC-3001 fills the project field
        // with Harbor View Apartments.
        repair.findViewById<EditText>(R.id.edit_device_number).apply { setText("DC-3001") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { repair.text(R.id.tv_subordinate_to_the_project) == "Harbor View Apartments" }
        choose(repair.findViewById(R.id.tv_designate), "Sam Rivera")
        repair.findViewById<EditText>(R.id.edit_remark).setText("Beeps at night")
        repair.findViewById<View>(R.id.tv_sure_to_create).performClick()
        waitUntil { repair.isFinishing }
        // The new order appears under pending_receive. single() requires exactly one DC-3001 order
        // there, and its faultInfo is the remark.
        val created = record("api/app/admin/order/repair/page?status=pending_receive")["list"].asJsonArray.map { it.asJsonObject }
        assertEquals("Beeps at night", created.single { it["deviceCode"].asString == "DC-3001" }["faultInfo"].asString)

        for ((screen, sites) in listOf(AddWorkOrderMaintenanceActivity::class.java to R.id.tv_maintenance_site,
                AddWorkOrderInspectionActivity::class.java to R.id.tv_inspect_site)) {
            val form = Robolectric.buildActivity(screen).setup().get()
            form.findViewById<View>(R.id.tv_sure_to_create).performClick()   // nothing chosen yet
            assertEquals(form.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())
            choose(form.findViewById(R.id.tv_related_project), "Northgate Office Park")
            choose(form.findViewById(R.id.tv_product_model), "Smoke detector S2")
            // Both sites are picked in one dialog before it is confirmed.
            choose(form.findViewById(sites), "SM-2004", "SM-2005")
            choose(form.findViewById(R.id.tv_designate), "Sam Rivera")
            form.findViewById<View>(R.id.tv_sure_to_create).performClick()
            waitUntil { form.isFinishing }
        }
        for (kind in listOf("maintenance", "inspect")) {
            // Each listed order is fetched in detail. single() fails unless exactly one has an
            // orderCode ending in -250006.
            val new = record("api/app/admin/order/$kind/page?status=pending_receive&projectName=Northgate")["list"].asJsonArray
                .map { order(kind, it.asJsonObject["id"].asString) }.single { it["orderCode"].asString.endsWith("-250006") }
            // Sites keep the order they were chosen in, SM-2004 then SM-2005, each named with its
            // code in brackets.
            assertEquals(listOf("A-1 smoke (SM-2004)", "A-2 smoke (SM-2005)"), new["sites"].asJsonArray.map { it.asJsonObject["name"].asString })
        }
    }

    @Test
    fun searchFindsTheOrdersOfAProjectByItsName() {
        signedIn("admin", "admin123")
        val (main, _) = workOrders(R.id.install, R.string.processing)
        main.findViewById<View>(R.id.search).performClick()
        val search = open(main, SearchWorkOrderActivity::class.java).get()
        search.findViewById<EditText>(R.id.et_search).setText("river")
        waitUntil { rows(list(search)).size == 2 }
        // The query is lowercase while the project name is not, so two matching rows show that
        // matching ignores case.
        assertTrue(rows(list(search)).all { it.contains("Riverside School") })
        search.findViewById<EditText>(R.id.et_search).setText("granite")
        waitUntil { rows(list(search)).isEmpty() }
    }

    @Test
    fun aPageThatFailedToLoadIsAskedForAgain() {
        signedIn("admin", "admin123")
        val (main, _) = workOrders(R.id.repair, R.string.pending_receive)
        // Walks the fragment tree level by level: each step gathers the children of every fragment
        // on the last level, and the walk stops at the first empty level. first() throws if no
        // RepairWaitReceiveAdminFragment is found.
        val orders = generateSequence(main.supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<RepairWaitReceiveAdminFragment>().first()
        val layout = orders.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Waits for the layout to be idle, forces one load-more, then waits until the layout
        // settles again.
        fun pullUp() {
            waitUntil { layout.state == RefreshState.None }
            layout.setEnableLoadMore(true)
            layout.autoLoadMore()
            waitUntil { layout.state == RefreshState.None }
        }
        val token = AppPrefs.getToken()
        AppPrefs.token = "expired"   // the server refuses page 2
        pullUp()
        // The refused page shows the server's expired-token message as a toast.
        assertEquals("Token expired, please log in again", ShadowToast.getTextOfLatestToast())
        AppPrefs.token = token
        pullUp()
        // Page 1 loaded on opening, the failed load and the retry both asked for page 2, so
        // pageNum ends at 2. Had the failure counted, it would be 3.
        assertEquals(2, orders.pageNum)   // page 2 was asked for again, not page 3
    }
}
