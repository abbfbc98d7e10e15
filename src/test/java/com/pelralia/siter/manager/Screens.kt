package com.pelralia.siter.manager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.util.AppPrefs
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelralia.siter.manager.repository.push.firebase.MyFirebaseMessagingService
import com.pelralia.siter.manager.ui.activitys.login.LoginActivity
import com.pelralia.siter.manager.ui.activitys.main.MainActivity
import com.pelralia.siter.manager.ui.activitys.project.CreateDeviceQRCodeActivity
import com.pelralia.siter.manager.ui.activitys.project.ProjectInfoActivity
import com.pelralia.siter.manager.ui.activitys.scan.ScanActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/** Runs the main looper until the app's background work (real threads) makes [done] true (10 s at most). */
fun waitUntil(done: () -> Boolean) = waitUntil(10, done)

/** The same, [seconds] at most. */
fun waitUntil(seconds: Int, done: () -> Boolean) {
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    error("timed out")
}

/** Opens the login screen and logs in as a user would: account, password, the terms box, the button. */
fun logIn(account: String, password: String): LoginActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.account).setText(account)
    login.findViewById<EditText>(R.id.password).setText(password)
    login.findViewById<View>(R.id.checkBox).performClick()
    login.findViewById<View>(R.id.login).performClick()
    return login
}

/** Waits for the screen that [from] starts, takes it off the list and starts it as Android would. */
fun <A : Activity> open(from: Activity, type: Class<A>): ActivityController<A> {
    waitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup()
}

/** The texts shown in a view and its children. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The info screen of project p1, as its row in the project list opens it. */
fun projectInfo(): ProjectInfoActivity =
    Robolectric.buildActivity(ProjectInfoActivity::class.java, Intent().putExtra("projectId", "p1").putExtra("projectName", "Harbor View Apartments"))
        .setup().get()

/** Shows tab [index] of a details pager; gives back the page once its list shows [count] rows. */
fun tab(screen: FragmentActivity, index: Int, count: Int): View {
    screen.findViewById<ViewPager>(R.id.viewPager).currentItem = index
    lateinit var page: View
    waitUntil {
        page = screen.supportFragmentManager.fragments.single { it.isResumed }.view!!
        list(page).childCount == count
    }
    return page
}

fun list(page: View) = page.findViewById<RecyclerView>(R.id.recyclerView)

/** The row of [list] whose texts include [text]. */
fun row(list: RecyclerView, text: String): View =
    (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }

fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recyclerView)

/** The first view shown under [v], depth first, that [match] takes. */
fun find(v: View, match: (View) -> Boolean): View? =
    if (v.visibility != View.VISIBLE) null
    else if (match(v)) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

/** The first view under [root] that [match] takes, on the screen if one is (not paged or scrolled out of sight). */
fun seen(root: View, match: (View) -> Boolean): View? = find(root) { match(it) && it.getGlobalVisibleRect(Rect()) } ?: find(root, match)

/** The view shown under [root] whose text is [text], or else the first whose text contains it. */
fun showing(root: View, text: String): View? =
    seen(root) { it is TextView && it.text.toString() == text } ?: seen(root) { it is TextView && it.text.contains(text) }

/** What handles a touch on [v] (a row, a tab): the nearest of it and its parents that [can] takes. */
fun handlerOf(v: View, can: (View) -> Boolean): View = generateSequence(v) { it.parent as? View }.first(can)

private val pictures: File by lazy { Files.createTempDirectory("picked").toFile() }

/** An image the picker hands back: its compressed copy (what the app uploads) is a JPEG of one colour. */
fun picture(name: String, color: Int): LocalMedia {
    val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    val original = File(pictures, "$name.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    val compressed = File(pictures, "$name-c.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 30, it) } }
    return LocalMedia().apply {
        path = original.path
        realPath = original.path
        compressPath = compressed.path
        isCompressed = true
        mimeType = "image/jpeg"
    }
}

/** Taps [choice] (album or camera); gives back the picker screen that opens, or null when only a permission was asked for. */
fun choose(screen: Activity, choice: View): Intent? {
    Thread.sleep(800)   // a person's pace: the picker ignores a second open within 800 ms (of the clock)
    choice.performClick()
    val started = shadowOf(screen).nextStartedActivityForResult   // the last one started
    if (started.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return null
    assertEquals(188, started.requestCode)
    return started.intent
}

/** The choice [id] (R.id.album or R.id.take_photo) in the photo dialog that is on screen. */
fun inDialog(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

/** The picker's answer as it sends it: RESULT_OK with the picked images. */
fun pick(screen: Activity, picker: Intent, vararg media: LocalMedia) =
    shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(media.toList())))

/** Logs in as a user would and waits until the login screen has stored the session and closed. */
fun signedIn(account: String, password: String) {
    val login = logIn(account, password)
    waitUntil { login.isFinishing }
}

/** What the server answers [path] with (data), as the signed-in user. */
fun server(path: String): JsonElement = JsonParser.parseString(StubServer.get(path, AppPrefs.getToken())).asJsonObject["data"]

fun record(path: String): JsonObject = server(path).asJsonObject

/** The Work order tab of the main screen on the orders of [type] (R.id.install, R.id.repair, …), on the state tab named [tab]. */
fun workOrders(type: Int, tab: Int): Pair<MainActivity, View> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val root = main.window.decorView
    main.findViewById<View>(R.id.workOrder).performClick()
    waitUntil { main.findViewById<View?>(type) != null }
    main.findViewById<View>(type).performClick()
    waitUntil { showing(root, main.getString(tab)) != null }
    handlerOf(showing(root, main.getString(tab))!!) { it.isClickable }.performClick()
    return main to root
}

/** Taps the view [id] of the list row on screen that shows [text] and has that view, once there is one. */
fun tapInRow(root: View, text: String, id: Int) {
    fun button() = seen(root) { it is TextView && it.text.contains(text) && rowOf(it)?.findViewById<View>(id)?.isShown == true }
        ?.let { rowOf(it)!!.findViewById<View>(id) }
    waitUntil { button() != null }
    button()!!.performClick()
}

fun rowOf(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull { (it.parent as? View) is RecyclerView }

/** The dialog fragment [tag] that [main] shows. */
fun dialog(main: FragmentActivity, tag: String): View {
    waitUntil { (main.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
    return (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
}

/** Picks [engineer] in the assign dialog that [main] shows (its engineers come from the server) and confirms. */
fun assignTo(main: FragmentActivity, engineer: String) {
    val dialog = dialog(main, "debug")
    val engineers = dialog.findViewById<RecyclerView>(R.id.recycler)
    waitUntil { rows(engineers).any { it.startsWith(engineer) } }
    row(engineers, engineer).performClick()
    dialog.findViewById<View>(R.id.tv_sure).performClick()
}

/** Adds a picture of one colour to the photo grid [grid] of [screen], as the picker hands it back. */
fun addPhoto(screen: Activity, grid: Int, color: Int) {
    val cells = screen.findViewById<RecyclerView>(grid)
    val before = cells.childCount
    cells.getChildAt(cells.childCount - 1).performClick()   // the "+" cell
    pick(screen, choose(screen, inDialog(R.id.album))!!, picture("photo$color", color))
    waitUntil { cells.childCount == before + 1 || before == 3 }
}

/** The GPS fix the device gets where the engineer stands, location allowed and on. */
fun standAt(latitude: Double, longitude: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val gps = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/** The device code's QR picture as the app's own QR job makes it, on white, saved where the camera stand-in reads it. */
fun putInFrontOfTheCamera(code: String) {
    val job = Robolectric.buildActivity(CreateDeviceQRCodeActivity::class.java, Intent().putExtra("_code", code)).setup().get()
    waitUntil { job.findViewById<ImageView>(R.id.iv_qrCode).drawable is BitmapDrawable }
    val qr = (job.findViewById<ImageView>(R.id.iv_qrCode).drawable as BitmapDrawable).bitmap
    showToTheCamera(Bitmap.createBitmap(qr.width + 40, qr.height + 40, Bitmap.Config.ARGB_8888)
        .apply { Canvas(this).run { drawColor(Color.WHITE); drawBitmap(qr, 20f, 20f, null) } })
}

fun showToTheCamera(picture: Bitmap) {
    val file = File(Files.createTempDirectory("camera").toFile(), "frame.png")
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    System.setProperty("siter.camera", file.path)
}

/** Taps [button] of [screen] to scan: the scan screen reads the camera and its result comes back to [screen]. */
fun scanOn(screen: Activity, button: Int) {
    screen.findViewById<View>(button).performClick()
    val (request, scan) = scanFrom(screen)
    waitUntil { scan.isFinishing }
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(scan).resultIntent)
}

/** Opens the scan screen that [from] started for a result, as Android would. */
fun scanFrom(from: Activity): Pair<Intent, ScanActivity> {
    waitUntil { shadowOf(from).peekNextStartedActivityForResult() != null }
    val request = shadowOf(from).nextStartedActivityForResult.intent
    assertEquals(ScanActivity::class.java.name, request.component!!.className)
    return request to Robolectric.buildActivity(ScanActivity::class.java, request).setup().get()
}

/** A finger laid on [view] at the right of [root] and moved to its left before it lifts. */
fun swipeLeft(root: View, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val y = at[1] + view.height / 2f
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x * root.width, y, 0)
        .also { root.dispatchTouchEvent(it) }.recycle()
    touch(MotionEvent.ACTION_DOWN, 0.9f)
    for (i in 1..8) touch(MotionEvent.ACTION_MOVE, 0.9f - 0.1f * i)
    touch(MotionEvent.ACTION_UP, 0.1f)
}

/** Taps what shows [text] in the dialog on screen, once the dialog shows it. */
fun tapInDialog(text: String) {
    fun shown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { showing(it, text) }
    waitUntil { shown() != null }
    handlerOf(shown()!!) { it.isClickable }.performClick()
}

/** What the server sends for stored message [messageId]: its notification, to the push id its account bound, or why none. */
private fun pushOf(messageId: String) =
    JsonParser.parseString(URL(System.getProperty("siter.server") + "_stub/push?message=$messageId").readText()).asJsonObject

/**
 * The push service's part: the notification of stored message [messageId], which the server sends
 * to the push id its account bound, shows on this device if that is this install's id and push is
 * not stopped here, and the user taps it (the app's receivers get NOTIFICATION_OPENED with the
 * message's extras). Gives what happened, in words.
 */
fun tapNotification(messageId: String): String {
    val app = RuntimeEnvironment.getApplication()
    val answer = pushOf(messageId)
    if (answer["code"].asInt != 100) return "no notification: " + answer["msg"].asString
    val notification = answer["data"].asJsonObject
    if (notification["to"].asString != JPushInterface.getRegistrationID(app)) return "no notification: it went to another device"
    if (JPushInterface.isPushStopped(app)) return "no notification: push is stopped on this device"
    app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.packageName).setPackage(app.packageName)
        .putExtra(JPushInterface.EXTRA_EXTRA, notification["extras"].asString))
    return "notification \"${notification["title"].asString}\" tapped"
}

/** The token Firebase messaging gave this install last. */
private var firebaseIssued: String? = null

/** Firebase messaging's part: it gives this install the new [token], and the app's messaging service hears of it. */
fun firebaseToken(token: String) {
    firebaseIssued = token
    Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken(token)
}

/**
 * Firebase messaging's part for stored message [messageId]: the notification that the server sends
 * to the push id its account bound reaches the app's messaging service if that is the token Firebase
 * gave this install, with a message id, and the message's extras as its data. Gives what happened, in words.
 */
fun firebaseMessage(messageId: String): String {
    val answer = pushOf(messageId)
    if (answer["code"].asInt != 100) return "no message: " + answer["msg"].asString
    val notification = answer["data"].asJsonObject
    if (notification["to"].asString != firebaseIssued) return "no message: it went to another device"
    val message = Bundle().apply {
        putString("google.message_id", "0:${System.currentTimeMillis()}")
        putString("gcm.n.e", "1")
        putString("gcm.n.title", notification["title"].asString)
        putString("gcm.n.body", notification["content"].asString)
        JsonParser.parseString(notification["extras"].asString).asJsonObject.entrySet().forEach { putString(it.key, it.value.asString) }
    }
    Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
    return "message \"${notification["title"].asString}\" received"
}
