/*
 * Drives the work-order hub and install orders through the app's real activities under Robolectric
 * against the stub server, switching between the engineer and the administrator within a single
 * test. Each test starts from a restarted server and emptied preferences, signs in, acts on views,
 * and then polls the server's records until they show the action, since the screens' requests
 * finish later than the taps. The assertions follow the order states pending_receive,
 * pending_complete, pending_verify and complete, with pending_assign after an engineer declines. A
 * screen started for a result is built from the started intent, and its result is handed back by
 * hand.
 */
package com.pelralia.siter.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.AppPrefs
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseAddWorkOrderActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.ChooseCountryActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.EditGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallAddGatewayActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDetailServiceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderDeviceActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.InstallOrderEvaluateActivity
import com.pelralia.siter.manager.ui.activitys.workOrder.SearchWorkOrderActivity
import com.pelralia.siter.manager.ui.fragments.workOrder.inspect.InspectFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.install.InstallFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.maintenance.MaintenanceFragment
import com.pelralia.siter.manager.ui.fragments.workOrder.repair.RepairFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * The work-order hub and install orders, as the engineer and the administrator, through the app's
 * own screens against the stand-in server (stubs/server): the lists by state and their actions,
 * the details, adding a gateway and its sub-device, editing installed devices, and the input checks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class InstallOrdersTest {
    /**
     * Runs before every test, so each one starts from the stub server's initial data and no saved
     * sign-in. commit writes synchronously, before the test's first screen reads the preferences.
     */
    @Before
    fun freshServer() {
        StubServer.restart()
        AppPrefs.prefs.edit().clear().commit()
    }

    /**
     * Reads the stub server's record for one install order. The tests poll its fields, such as
     * status, star and evaluation, so they check what reached the server rather than what a screen
     * shows.
     */
    private fun order(id: String) = record("api/app/admin/order/install/detail?id=$id")

    /** The Work order tab of the main screen on its install orders, on the state tab named [tab]. */
    private fun installOrders(tab: Int) = workOrders(R.id.install, tab)

    @Test
    fun theHubSwitchesOrderTypesAndOpensNewAndSearch() {
        signedIn("admin", "admin123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.workOrder).performClick()
        waitUntil { main.findViewById<View?>(R.id.repair) != null }
        // Collects the main screen's fragments together with their child fragments, keeps the
        // visible ones and returns their classes, so a type fragment nested inside the hub's
        // fragment still counts.
        fun shown() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filter { it.isVisible }.map { it.javaClass }
        val types: List<Pair<Int, Class<*>>> = listOf(R.id.repair to RepairFragment::class.java, R.id.maintenance to MaintenanceFragment::class.java,
            R.id.inspection to InspectFragment::class.java, R.id.install to InstallFragment::class.java)
        // Each button is tapped in turn, and the loop moves on only when that type's fragment
        // shows. This means each step also covers switching away from the previous type.
        for ((button, type) in types) {
            main.findViewById<View>(button).performClick()
            waitUntil { shown().any { it == type } }
        }
        main.findViewById<View>(R.id.add).performClick()
        open(main, ChooseAddWorkOrderActivity::class.java)
        main.findViewById<View>(R.id.search).performClick()
        open(main, SearchWorkOrderActivity::class.java)
    }

    @Test
    fun aDeclinedOrderKeepsItsReasonAndIsAssignedAgainThenAccepted() {
        signedIn("engineer", "engineer123")
        // Destructured as var so that the later installOrders calls can replace both the activity
        // and the list root that the row taps go to.
        var (main, root) = installOrders(R.string.pending_receive)
        tapInRow(root, "Riverside School", R.id.tv_refuse)
        // Refusing opens a dialog over main. The reason chosen or typed there goes with the tap on
        // tv_sure.
        val reject = dialog(main, "debug")
        val reasons = reject.findViewById<RecyclerView>(R.id.recycler)
        reasons.getChildAt(reasons.childCount - 1).performClick()   // "other": the reason is typed
        reject.findViewById<EditText>(R.id.et_reason).setText("No ladder for the hall ceiling")
        reject.findViewById<View>(R.id.tv_sure).performClick()

        // Switching to the administrator does not wait for the refusal. The poll on o1's status
        // below waits for it to reach the server, where a declined order is back in
        // pending_assign.
        signedIn("admin", "admin123")
        waitUntil { order("o1")["status"].asString == "pending_assign" }
        val detail = Robolectric.buildActivity(InstallOrderDetailActivity::class.java, Intent().putExtra("id", "o1")).setup().get()
        // The detail screen shows the typed reason after "Declined: ", which shows the reason
        // stayed with the order.
        waitUntil { detail.text(R.id.tv_person_of_service).contains("Declined: No ladder for the hall ceiling") }

        installOrders(R.string.processing).let { main = it.first; root = it.second }
        // The row is chosen by its text in the processing list. The wait below, for o1 to become
        // pending_receive, ties the send-orders action to o1 and to the engineer picked in
        // assignTo.
        tapInRow(root, "remaining classroom detectors", R.id.tv_send_orders)
        assignTo(main, "Sam Rivera 5550100002")
        waitUntil { order("o1")["status"].asString == "pending_receive" }

        signedIn("engineer", "engineer123")
        installOrders(R.string.pending_receive).let { main = it.first; root = it.second }
        tapInRow(root, "Riverside School", R.id.tv_receive)
        waitUntil { order("o1")["status"].asString == "pending_complete" }
    }

    @Test
    fun theEngineerSignsInAndHandsInAndTheAdministratorRefusesOrRatesTheWork() {
        signedIn("engineer", "engineer123")
        var (main, root) = installOrders(R.string.pending_receive)
        tapInRow(root, "Riverside School", R.id.tv_receive)
        waitUntil { order("o1")["status"].asString == "pending_complete" }
        installOrders(R.string.pending_complete).let { main = it.first; root = it.second }
        // The position is set before signing in and set again on every poll, so any reading of the
        // location during the sign-in gets the same coordinates.
        standAt(45.52, -122.68)
        tapInRow(root, "Riverside School", R.id.tv_sign)
        waitUntil { standAt(45.52, -122.68); order("o1").has("signInTime") }
        tapInRow(root, "Riverside School", R.id.tv_apply_complete)
        // Confirms the hand-in dialog with its positive button. Nothing waits for the dialog here,
        // so it must already be showing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos).performClick()
        // both orders of the school are signed in now; the first row is handed in
        waitUntil { listOf("o1", "o2").any { order(it)["status"].asString == "pending_verify" } }
        // o1 and o2 both belong to Riverside School, so either may be the one handed in. This line
        // keeps whichever record is pending_verify, and its id is used after the switch to the
        // administrator.
        val handedIn = order(listOf("o1", "o2").first { order(it)["status"].asString == "pending_verify" })

        signedIn("admin", "admin123")
        installOrders(R.string.pending_verify).let { main = it.first; root = it.second }
        tapInRow(root, "Riverside School", R.id.tv_continue)   // refused: the engineer is to continue
        // A refusal of handed-in work sends the order back to pending_complete, not to
        // pending_assign as an engineer's decline does.
        waitUntil { order(handedIn["id"].asString)["status"].asString == "pending_complete" }
        tapInRow(root, "Harbor View Apartments", R.id.tv_action_set_to_complete)
        // Setting the order to complete opens the rating screen, and that screen submits the stars
        // and the text below.
        val rate = open(main, InstallOrderEvaluateActivity::class.java).get()
        rate.findViewById<RatingBar>(R.id.rb_evaluate).rating = 4f
        rate.findViewById<EditText>(R.id.edit_evaluate).setText("Tidy work")
        rate.findViewById<View>(R.id.tv_commit).performClick()
        waitUntil { order("o3")["status"].asString == "complete" }
        // The rating bar is set to 4f, and the server's record is expected to hold it as the
        // integer 4.
        assertEquals(4, order("o3")["star"].asInt)
        assertEquals("Tidy work", order("o3")["evaluation"].asString)
    }

    /** The add-gateway screen of order o2 (Riverside School), as its row in the list opens it. */
    private fun addGateway() = Robolectric.buildActivity(InstallAddGatewayActivity::class.java, Intent()
        .putExtra("id", "o2").putExtra("projectId", "p3").putExtra("projectName", "Riverside School")).setup().get()

    /**
     * Types a code and then sends the done action. The waits after each call expect the product
     * model to appear after this action.
     */
    private fun typeCode(field: EditText, code: String) {
        field.setText(code)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun anAddedGatewayAndItsSubDeviceBelongToTheOrderAndItsProject() {
        signedIn("engineer", "engineer123")
        standAt(45.52, -122.68)
        val screen = addGateway()
        // GW-1008 resolves to the product model Gateway G1, which the wait looks for in
        // tv_product_model.
        typeCode(screen.findViewById(R.id.tv_gateway_number), "GW-1008")
        waitUntil { screen.text(R.id.tv_product_model) == "Gateway G1" }
        screen.findViewById<EditText>(R.id.tv_gateway_name).setText("Hall gateway")
        screen.findViewById<View>(R.id.tv_country).performClick()
        // Robolectric does not run an activity started for a result. So the country chooser is
        // built here from the very intent the screen started, and its result intent is passed back
        // to the screen below as if Android had returned it.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val countries = Robolectric.buildActivity(ChooseCountryActivity::class.java, request).setup().get()
        waitUntil { showing(countries.window.decorView, "United States") != null }
        handlerOf(showing(countries.window.decorView, "United States")!!) { it.isClickable }.performClick()
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(countries).resultIntent)
        screen.findViewById<View>(R.id.tv_provinces_of_install).performClick()
        // Each of the three taps picks one level of the install area in the dialog. The field
        // joins them with no separator, giving OregonPortlandRiverside, while the server's gateway
        // record holds Oregon as installProvince.
        listOf("Oregon", "Portland", "Riverside").forEach { tapInDialog(it) }
        assertEquals("OregonPortlandRiverside", screen.text(R.id.tv_provinces_of_install))
        screen.findViewById<EditText>(R.id.tv_detailed_address).setText("88 River Road, hall")
        // The wait reports the position again on every poll and passes once the screen shows a
        // location address.
        waitUntil { standAt(45.52, -122.68); screen.text(R.id.tv_location_address).isNotEmpty() }
        addPhoto(screen, R.id.recyclerView, Color.GREEN)
        screen.findViewById<View>(R.id.tv_complete).performClick()
        // Saving shows a dialog whose second button leads on to adding a sub-device. The wait
        // covers the time until that dialog exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_second) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_second).performClick()   // add a sub-device to it

        val child = open(screen, InstallAddDeviceActivity::class.java).get()
        // The sub-device screen the gateway screen started already names the new gateway as the
        // parent.
        assertEquals("Hall gateway", child.text(R.id.tv_subordinate_to_the_gateway))
        typeCode(child.findViewById(R.id.tv_device_number), "SM-2012")
        waitUntil { child.text(R.id.tv_product_model) == "Smoke detector S2" }
        child.findViewById<EditText>(R.id.tv_device_name).setText("Hall smoke")
        child.findViewById<EditText>(R.id.tv_room_number).setText("H1")
        child.findViewById<EditText>(R.id.et_notifier1).setText("5550300009")
        waitUntil { standAt(45.52, -122.68); child.text(R.id.tv_location_address).isNotEmpty() }
        addPhoto(child, R.id.recyclerView, Color.RED)
        child.findViewById<View>(R.id.tv_complete).performClick()

        // the project's device lists and the order's gateways show them, with what was entered
        waitUntil { record("api/app/admin/project/projectChild?projectId=p3&code=SM-2012")["total"].asInt == 1 }
        // The server's records are checked, not the screens. The gateway is found by its code in
        // project p3, its sub-device through the gateway's id, and the notifier list through the
        // sub-device's id. The order's gateway list must also contain GW-1008.
        val gateway = record("api/app/admin/project/gateway/info?projectId=p3&code=GW-1008")["list"].asJsonArray.single().asJsonObject
        assertEquals("Hall gateway", gateway["name"].asString)
        assertEquals("Oregon", gateway["installProvince"].asString)
        val sub = record("api/app/admin/project/gatewayChild?gatewayId=${gateway["id"].asString}")["list"].asJsonArray.single().asJsonObject
        assertEquals("SM-2012", sub["code"].asString)
        assertEquals(listOf("5550300009"), record("api/app/admin/device/child/edit?deviceId=${sub["id"].asString}")["notifier"].asJsonArray.map { it.asString })
        assertTrue(record("api/app/admin/order/install/gatewayList?id=o2")["list"].asJsonArray.any { it.asJsonObject["code"].asString == "GW-1008" })
    }

    @Test
    fun theAddScreenChecksItsInputAndBindsAUserWithTheCodeSentToThem() {
        signedIn("engineer", "engineer123")
        standAt(45.52, -122.68)
        val screen = Robolectric.buildActivity(InstallAddDeviceActivity::class.java, Intent()
            .putExtra("id", "o2").putExtra("projectId", "p3").putExtra("projectName", "Riverside School")).setup().get()
        typeCode(screen.findViewById(R.id.tv_device_number), "SM-2012")   // a sub-device's code on the direct-device screen
        // The wrong-kind code and the unknown code each get their own toast. The waits compare the
        // latest toast text, so the second wait passes only after the second lookup.
        waitUntil { ShadowToast.getTextOfLatestToast() == "SM-2012 is a sub-device, not a direct device" }
        typeCode(screen.findViewById(R.id.tv_device_number), "DC-9999")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Unknown device code DC-9999" }

        typeCode(screen.findViewById(R.id.tv_device_number), "DC-3012")
        waitUntil { screen.text(R.id.tv_product_model) == "CO detector C1" }
        screen.findViewById<View>(R.id.tv_complete).performClick()   // no name, address or room yet
        // The missing-fields check shows its toast during the click itself, so this assertion
        // needs no wait.
        assertEquals(screen.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.tv_device_name).setText("Gym CO")
        screen.findViewById<EditText>(R.id.tv_detailed_address).setText("88 River Road, gym")
        screen.findViewById<EditText>(R.id.tv_room_number).setText("G1")
        waitUntil { standAt(45.52, -122.68); screen.text(R.id.tv_location_address).isNotEmpty() }
        screen.findViewById<EditText>(R.id.tv_binding_user).setText("5550400001")   // a user to bind needs the code sent to them
        screen.findViewById<View>(R.id.tv_complete).performClick()
        // A binding user without a verification code is refused the same way, with the same
        // info_null toast.
        assertEquals(screen.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())
        // With a code typed, the click gets past the field check and the missing photo is reported
        // next. That toast is awaited rather than asserted at once.
        screen.findViewById<EditText>(R.id.tv_verification_code).setText("000000")
        screen.findViewById<View>(R.id.tv_complete).performClick()   // no photo
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.image_null) }
        addPhoto(screen, R.id.recyclerView, Color.BLUE)
        screen.findViewById<View>(R.id.tv_complete).performClick()   // a code never sent
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong or expired verification code" }
        // After the rejected code, the device must not be among project p3's direct devices, so
        // the total stays 0.
        assertEquals(0, record("api/app/admin/project/directDevice?projectId=p3&code=DC-3012")["total"].asInt)

        // the code the user to bind gets by SMS binds them to the device
        screen.findViewById<View>(R.id.tv_get_verification_code).performClick()
        // The stub server's outbox is polled for messages to the binding user's number until one
        // carries a code. The regex then takes the digits after "code":" from that JSON text.
        val outbox = URL(System.getProperty("siter.server") + "_stub/outbox?to=5550400001")
        waitUntil { outbox.readText().contains("\"code\":\"") }
        screen.findViewById<EditText>(R.id.tv_verification_code).setText(Regex("\"code\":\"(\\d+)\"").find(outbox.readText())!!.groupValues[1])
        screen.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { record("api/app/admin/project/directDevice?projectId=p3&code=DC-3012")["total"].asInt == 1 }
        val added = record("api/app/admin/project/directDevice?projectId=p3&code=DC-3012")["list"].asJsonArray.single().asJsonObject
        // The bound user is looked up by the new device's id, which ties the binding to the device
        // that the direct-device list returned.
        assertEquals("5550400001", server("api/app/admin/project/bindUser?deviceId=${added["id"].asString}").asJsonArray.single().asJsonObject["phone"].asString)
    }

    @Test
    fun theOrdersDetailsShowItsDevicesAndAnUnboundOneLeavesTheProject() {
        signedIn("engineer", "engineer123")
        // Opened directly, with the order id, project and state passed as extras rather than from
        // the order list.
        val detail = Robolectric.buildActivity(InstallOrderDetailServiceActivity::class.java, Intent().putExtra("id", "o2")
            .putExtra("projectId", "p3").putExtra("projectName", "Riverside School").putExtra("orderState", "pending_complete")).setup().get()
        waitUntil { detail.text(R.id.tv_order_number) == "IN-250002" }
        // The three counts, for gateways, sub-devices and connection devices, must each come to 1
        // for o2.
        waitUntil { listOf(R.id.tv_gateway_count, R.id.tv_sub_device_count, R.id.tv_connection_device_count).map { detail.text(it) } == listOf("1", "1", "1") }
        val direct = tab(detail, 2, 1)
        // The direct-device list holds only DC-3004. Tapping the clickable view that shows it
        // opens that device's screen.
        assertTrue(rows(list(direct)).single().contains("DC-3004"))
        handlerOf(showing(direct, "DC-3004")!!) { it.isClickable }.performClick()

        val device = open(detail, InstallOrderDeviceActivity::class.java).get()
        waitUntil { device.text(R.id.tv_device_number) == "DC-3004" }
        device.findViewById<View>(R.id.tv_delete).performClick()
        // The safe call allows for a dialog without a positive button. The wait below then decides
        // whether the delete went through.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pos)?.performClick()
        // The delete removes the device from both the project and the order: p3's direct devices
        // drop to 0 and o2's direct list comes back empty.
        waitUntil { record("api/app/admin/project/directDevice?projectId=p3")["total"].asInt == 0 }
        assertEquals(0, server("api/app/admin/order/install/directList?id=o2").asJsonArray.size())
    }

    /** The administrator's edit screen of gateway d11 (p3's), once it shows the gateway. */
    private fun gatewayEditor(): EditGatewayActivity {
        // Signs in as the administrator before building the screen. Waiting for the loaded name
        // means the test's edits are made after the screen has shown the server's values.
        signedIn("admin", "admin123")
        val gateway = Robolectric.buildActivity(EditGatewayActivity::class.java, Intent()
            .putExtra("gatewayId", "d11").putExtra("projectId", "p3")).setup().get()
        waitUntil { gateway.findViewById<EditText>(R.id.tv_gateway_name).text.toString() == "Main hall gateway" }
        return gateway
    }

    @Test
    fun aGatewayWithoutItsCountryIsNotSaved() {
        val gateway = gatewayEditor()
        // Only the country is blanked, and the name is changed too. The check below confirms the
        // stored name is still Main hall gateway.
        gateway.findViewById<EditText>(R.id.tv_gateway_name).setText("Hall gateway")
        gateway.findViewById<TextView>(R.id.tv_country).text = ""
        gateway.findViewById<View>(R.id.tv_complete).performClick()
        // The missing country is caught during the click itself, so the toast is asserted without
        // waiting.
        assertEquals(gateway.getString(R.string.info_null), ShadowToast.getTextOfLatestToast())
        assertEquals("Main hall gateway", record("api/app/admin/device/gateway/edit?deviceId=d11")["name"].asString)
    }

    @Test
    fun editingAGatewayAndASubDeviceChangesTheirDetails() {
        val gateway = gatewayEditor()
        gateway.findViewById<EditText>(R.id.tv_gateway_name).setText("Hall gateway")
        gateway.findViewById<View>(R.id.tv_electric_source).performClick()
        // The power source is picked as Battery in the dialog, and the server stores it as
        // battery.
        tapInDialog("Battery")
        addPhoto(gateway, R.id.recyclerView, Color.GREEN)
        gateway.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { record("api/app/admin/device/gateway/edit?deviceId=d11")["name"].asString == "Hall gateway" }
        assertEquals("battery", record("api/app/admin/device/gateway/edit?deviceId=d11")["mainPower"].asString)

        // type 1 opens the edit screen on sub-device d12. Its loaded name is awaited before it is
        // replaced.
        val sub = Robolectric.buildActivity(EditDeviceActivity::class.java, Intent()
            .putExtra("deviceId", "d12").putExtra("type", 1).putExtra("projectId", "p3")).setup().get()
        waitUntil { sub.findViewById<EditText>(R.id.tv_device_name).text.toString().isNotEmpty() }
        sub.findViewById<EditText>(R.id.tv_device_name).setText("Classroom 1 smoke")
        addPhoto(sub, R.id.recyclerView, Color.RED)
        sub.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { record("api/app/admin/device/child/edit?deviceId=d12")["name"].asString == "Classroom 1 smoke" }
        // d12's record reports its gateway by the name given a moment earlier, so the gateway's
        // rename is seen from the sub-device as well.
        assertEquals("Hall gateway", record("api/app/admin/device/child/edit?deviceId=d12")["gatewayName"].asString)
    }
}
