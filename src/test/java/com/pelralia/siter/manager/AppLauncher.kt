package com.pelralia.siter.manager

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: "start the app" (mvn test -Prun). It starts the stand-in server (stubs/server) and
 * points the app at it; then Android's part only: it starts the manifest's MAIN/LAUNCHER activity,
 * does what -Dlauncher.clicks lists, comma-separated, in the dialog on top or else the screen on
 * top ("id" taps that view, "id=text" types text into it), follows the activities the app starts,
 * prints what is on screen and saves a PNG of it to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private var top: Activity? = null

    @Test
    fun launch() {
        println("Server: " + StubServer.restart())
        val app = RuntimeEnvironment.getApplication()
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
            val view = root.findViewById<View>(id) ?: error("no view '$idName' on screen")
            if (text != null) {
                println("Type \"$text\" into #$idName")
                (view as TextView).text = text
            } else {
                println("Tap #$idName")
                view.performClick()
            }
            settle()
            show("after-${i + 1}-$name")
        }
    }

    /**
     * Runs the main looper past the app's delays, waits for its background work (real threads) to
     * answer, and brings up each activity the app starts; done after 2 s with nothing new.
     */
    private fun settle() {
        var quiet = 0
        while (quiet < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val next = shadowOf(top).nextStartedActivity
            if (next == null) {
                Thread.sleep(100)
                quiet++
                continue
            }
            quiet = 0
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            top = Robolectric.buildActivity(cls, Intent(next)).setup().get()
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
