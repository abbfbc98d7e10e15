package com.pelralia.siter.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: "start the app" (mvn test -Prun). It starts the stand-in server (stubs/server), the
 * MQTT broker and the devices' stand-in (Broker) and points the app at them; then Android's part
 * only (it also serves the MQTT service the manifest declares): it starts the manifest's
 * MAIN/LAUNCHER activity, does what -Dlauncher.clicks lists, comma-separated, in the dialog on top
 * or else the screen on top ("id" taps that view, "id=text" types text into it, "@text" taps what
 * shows that text, or else contains it, "~text" long-presses it, "wait=N" lets N seconds pass),
 * follows the activities the app starts, prints what is on screen and saves a PNG of it to
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private var top: Activity? = null

    @Test
    fun launch() {
        println("Server: " + StubServer.restart())
        println("MQTT broker: " + Broker.url)
        Broker.serveMqttService()
        val app = RuntimeEnvironment.getApplication()
        // the user allows what the app asks for
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no MAIN/LAUNCHER activity in the build yet")
        println("Launcher activity: ${intent.component!!.className} (application ${app.javaClass.name})")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        top = Robolectric.buildActivity(cls, intent).setup().get()
        settle()
        show("start")
        System.getProperty("launcher.clicks", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, name ->
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val root = dialog?.window?.decorView ?: top!!.window.decorView
            val (idName, text) = name.trim().split('=', limit = 2).let { it[0] to it.getOrNull(1) }
            val id = app.resources.getIdentifier(idName, "id", app.packageName)
            val shown = { showing(root, name.trim().drop(1)) ?: error("nothing on screen shows '$name'") }
            if (idName == "wait") {
                println("Wait $text s")
                val end = System.currentTimeMillis() + text!!.toLong() * 1000
                while (System.currentTimeMillis() < end) settle()
            } else if (name.trim().startsWith("@")) {
                println("Tap \"${name.trim().drop(1)}\"")
                handlerOf(shown()) { it.isClickable }.performClick()
            } else if (name.trim().startsWith("~")) {
                println("Long-press \"${name.trim().drop(1)}\"")
                handlerOf(shown()) { it.isLongClickable }.performLongClick()
            } else if (text != null) {
                val view = find(root) { it.id == id } ?: error("no view '$idName' on screen")
                println("Type \"$text\" into #$idName")
                (view as TextView).text = text
            } else {
                println("Tap #$idName")
                (find(root) { it.id == id } ?: error("no view '$idName' on screen")).performClick()
            }
            settle()
            show("after-${i + 1}-$name")
        }
    }

    /** The screens under the top one, each with the request that started the screen above it. */
    private val back = ArrayDeque<Pair<Activity, ShadowActivity.IntentForResult>>()

    /**
     * Runs the main looper past the app's delays, waits for its background work (real threads) to
     * answer, brings up each activity the app starts and, when the top one finishes, goes back to
     * the one under it with the result it asked for; done after 2 s with nothing new. With
     * -Dlauncher.location=latitude,longitude the GPS reports that position all along.
     */
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            System.getProperty("launcher.location")?.split(',')?.let { (latitude, longitude) ->
                val gps = top!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    this.latitude = latitude.toDouble()
                    this.longitude = longitude.toDouble()
                    accuracy = 5f
                    time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val next = shadowOf(top).nextStartedActivityForResult
            if (next != null) {
                quiet = 0
                back.addLast(top!! to next)
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.intent.component!!.className) as Class<out Activity>
                top = Robolectric.buildActivity(cls, Intent(next.intent)).setup().get()
            } else if (top!!.isFinishing && back.isNotEmpty()) {
                quiet = 0
                val (below, request) = back.removeLast()
                if (request.requestCode >= 0) {
                    shadowOf(below).receiveResult(request.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
                }
                top = below
            } else {
                Thread.sleep(100)
                quiet++
            }
        }
    }

    private fun show(label: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = dialog?.window?.decorView ?: top!!.window.decorView
        println("== $label: ${top!!.javaClass.simpleName}${if (dialog != null) " + dialog" else ""}")
        dump(root, 1)
        val w = if (root.width > 0) root.width else 480
        val h = if (root.height > 0) root.height else 800
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val file = File("target/screenshots/$label.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + v.javaClass.simpleName + " " + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
