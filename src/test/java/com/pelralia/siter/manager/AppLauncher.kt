package com.pelralia.siter.manager

import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.RatingBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

/**
 * Not a test: "start the app" (mvn test -Prun). It starts the stand-in server (stubs/server) unless
 * "siter.server" names one already running, the MQTT broker and the devices' stand-in (Broker) and
 * points the app at them; then Android's and the device's part only (it also serves the MQTT
 * service the manifest declares, a media store, a camera app and the download manager): it starts
 * the manifest's MAIN/LAUNCHER activity, does what -Dlauncher.clicks lists, comma-separated, in the
 * popup window or dialog on top or else the screen on top ("id" taps that view, "id=text" types
 * text into it (gives a rating bar that many stars), "@text" taps what shows that text, or else
 * contains it, following a link there or picking a list's row, "~text" long-presses it,
 * "swipe=text" swipes what shows that text to the left, "enter=id" presses the keyboard's action
 * key in that field, "notify=message id" delivers that message's push notification and taps it,
 * "firebase-token=token" hands the app's Firebase messaging service a new token and
 * "firebase=message id" that message, "wait=N" lets N seconds pass), follows the activities the
 * app starts, prints the app's toast and what is on screen and saves a PNG of it to
 * target/screenshots/. -Dlauncher.language sets the device's language.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private lateinit var top: ActivityController<out Activity>
    private var toasts = 0

    @Test
    fun launch() {
        println("Server: " + (System.getProperty("siter.server")?.let { "$it (already running)" } ?: StubServer.restart()))
        println("MQTT broker: " + Broker.url)
        Broker.serveMqttService()
        val app = RuntimeEnvironment.getApplication()
        // the device's language, if given (-Dlauncher.language=de)
        System.getProperty("launcher.language")?.let { RuntimeEnvironment.setQualifiers("+$it") }
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // the device's gallery, and a camera app that answers a capture request (settle())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val camera = ComponentName("device.camera", "device.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no MAIN/LAUNCHER activity in the build yet")
        println("Launcher activity: ${intent.component!!.className} (application ${app.javaClass.name})")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        top = Robolectric.buildActivity(cls, intent).setup()
        settle()
        show("start")
        System.getProperty("launcher.clicks", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, name ->
            val root = screen().first
            val (idName, text) = name.trim().split('=', limit = 2).let { it[0] to it.getOrNull(1) }
            val id = app.resources.getIdentifier(idName, "id", app.packageName)
            val label = name.trim().drop(1)
            val shown = { showing(root, label) ?: error("nothing on screen shows '$name'") }
            if (idName == "wait") {
                println("Wait $text s")
                val end = System.currentTimeMillis() + text!!.toLong() * 1000
                while (System.currentTimeMillis() < end) settle()
            } else if (idName == "enter") {
                val field = seen(root) { it.id == app.resources.getIdentifier(text, "id", app.packageName) } as? TextView
                    ?: error("no field '$text' on screen")
                println("Press the keyboard's action key in #$text")
                field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
            } else if (idName == "notify") {
                println("Push: " + tapNotification(text!!))
            } else if (idName == "firebase-token") {
                println("Firebase: gives this install the token $text")
                firebaseToken(text!!)
            } else if (idName == "firebase") {
                println("Firebase: " + firebaseMessage(text!!))
            } else if (idName == "swipe") {
                println("Swipe \"$text\" to the left")
                swipeLeft(root, showing(root, text!!) ?: error("nothing on screen shows '$text'"))
            } else if (name.trim().startsWith("@")) {
                println("Tap \"$label\"")
                val view = shown()
                // a tap on a link inside a text follows that link
                val link = ((view as? TextView)?.text as? Spanned)?.let { t ->
                    val at = t.indexOf(label)
                    t.getSpans(at, at + label.length, ClickableSpan::class.java).firstOrNull()
                }
                // a tap on a list's row picks that item
                val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
                val list = row?.parent as? AdapterView<*>
                val at = list?.getPositionForView(row) ?: 0
                if (link != null) link.onClick(view)
                else if (list != null) list.performItemClick(row, at, list.getItemIdAtPosition(at))
                else handlerOf(view) { it.isClickable }.performClick()
            } else if (name.trim().startsWith("~")) {
                println("Long-press \"$label\"")
                handlerOf(shown()) { it.isLongClickable }.performLongClick()
            } else if (text != null) {
                val view = seen(root) { it.id == id } ?: error("no view '$idName' on screen")
                if (view is RatingBar) {
                    println("Give $text stars in #$idName")
                    view.rating = text.toFloat()
                } else {
                    println("Type \"$text\" into #$idName")
                    (view as TextView).text = text
                }
            } else {
                println("Tap #$idName")
                (seen(root) { it.id == id } ?: error("no view '$idName' on screen")).performClick()
            }
            settle()
            show("after-${i + 1}-$name")
        }
    }

    /** What is on top: the top screen's popup window that shows, else its dialog, else the screen; and which of them. */
    private fun screen(): Pair<View, String> {
        fun ofTop(context: Context) = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === top.get() }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing && ofTop(it.contentView.context) }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && ofTop(it.context) }
        return popup?.let { it.contentView.rootView to "popup" } ?: dialog?.let { it.window!!.decorView to "dialog" } ?: (top.get().window.decorView to "")
    }

    /** The screens under the top one, each with the request that started the screen above it. */
    private val back = ArrayDeque<Pair<ActivityController<out Activity>, ShadowActivity.IntentForResult>>()

    /**
     * Runs the main looper past the app's delays, waits for its background work (real threads) to
     * answer, and drives the screens' lifecycles as Android does: each activity the app starts comes
     * up over the top one, which pauses and stops (or, finishing, is destroyed); when the top one
     * finishes, the one under it restarts, gets the result it asked for and resumes. The camera app
     * answers a capture request with the picture that "siter.camera" names (none: the user backs
     * out); another app is only named (in the settings for installing apps, the user allows this app).
     * The download manager fetches what the app queues and tells it the download is complete. Done
     * after 2 s with nothing new. With -Dlauncher.location=latitude,longitude the GPS reports that
     * position all along.
     */
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            System.getProperty("launcher.location")?.split(',')?.let { (latitude, longitude) ->
                standAt(latitude.toDouble(), longitude.toDouble())
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val next = shadowOf(top.get()).nextStartedActivityForResult
            if (next != null) {
                quiet = 0
                val app = top.get().applicationContext
                val picture = System.getProperty("siter.camera")
                if (next.intent.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                    println(if (picture != null) "Camera: takes $picture" else "Camera: nothing to take (no siter.camera), back")
                    picture?.let { File(it).inputStream().use { input ->
                        app.contentResolver.openOutputStream(next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { input.copyTo(it) }
                    } }
                    shadowOf(top.get()).receiveResult(next.intent, if (picture != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
                } else if (next.intent.component?.packageName != app.packageName) {
                    println("Opens another app (not here): ${next.intent}")
                    if (next.intent.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) {
                        println("Settings: the user allows this app to install apps")
                        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(next.intent.component!!.className) as Class<out Activity>
                    val below = top.pause()
                    top = Robolectric.buildActivity(cls, Intent(next.intent)).setup()
                    if (below.get().isFinishing) below.stop().destroy() else back.addLast(below.stop() to next)
                }
            } else if (completeDownloads()) {
                quiet = 0
            } else if (top.get().isFinishing && back.isNotEmpty()) {
                quiet = 0
                val finished = top.pause()
                val (below, request) = back.removeLast()
                top = below
                if (!below.get().isFinishing) {
                    below.restart()
                    if (request.requestCode >= 0) {
                        shadowOf(below.get()).receiveResult(request.intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent)
                    }
                    below.resume()
                }
                finished.stop().destroy()
            } else {
                Thread.sleep(100)
                quiet++
            }
        }
    }

    /** The download manager's part: fetches each download the app queued to where it asked and announces it complete. */
    private fun completeDownloads(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(DownloadManager::class.java)!!
        var any = false
        manager.query(DownloadManager.Query()).use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                val request = shadowOf(shadowOf(manager).getRequest(id))
                if (request.status == DownloadManager.STATUS_SUCCESSFUL || request.status == DownloadManager.STATUS_FAILED) continue
                println("Download manager: fetches ${request.uri} to ${request.destination.path}")
                request.status = runCatching {
                    URL(request.uri.toString()).openStream().use { input ->
                        File(request.destination.path!!).apply { parentFile?.mkdirs() }.outputStream().use { input.copyTo(it) }
                    }
                    DownloadManager.STATUS_SUCCESSFUL
                }.getOrElse { println("Download manager: failed: $it"); DownloadManager.STATUS_FAILED }
                app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
                any = true
            }
        }
        return any
    }

    private fun show(label: String) {
        if (ShadowToast.shownToastCount() > toasts) println("Toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        val (root, over) = screen()
        println("== $label: ${top.get().javaClass.simpleName}${if (over.isNotEmpty()) " + $over" else ""}")
        dump(root, 1)
        // a popup shows where it is, over its screen
        val under = if (over == "popup") top.get().window.decorView else root
        val w = if (under.width > 0) under.width else 480
        val h = if (under.height > 0) under.height else 800
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        under.draw(canvas)
        if (under !== root) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
        }
        val file = File("target/screenshots/$label.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val state = (v as? Checkable)?.let { if (it.isChecked) " (on)" else " (off)" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + v.javaClass.simpleName + " " + id + text + state)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
