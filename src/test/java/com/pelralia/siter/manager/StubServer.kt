package com.pelralia.siter.manager

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Runs the stand-in server (stubs/server) in its own process on a loopback port and points the app
 * at it ("siter.server"). The port is kept for the whole test run, because the app keeps its HTTP
 * clients; restart() gives each test a fresh store seeded from stubs/server/data.json.
 */
object StubServer {
    private var process: Process? = null
    private var port = 0
    @Volatile private var lastRequest = 0L

    fun restart(): String {
        // the last test's background work ends against its own server first (until it has sent nothing
        // for half a second, 5 s at most): the new one would refuse its session, and the app would log out
        process?.run {
            val end = System.nanoTime() + 5_000_000_000
            while (System.nanoTime() - lastRequest < 500_000_000 && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            destroy(); waitFor()
        }
        val command = listOf(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("server.classpath"),
            "stubs.server.ApiServer", "--port", port.toString(), "--data", "stubs/server/data.json"
        )
        val started = ProcessBuilder(command).start()
        // the server logs each request it answers
        thread(isDaemon = true) { started.errorStream.bufferedReader().forEachLine { lastRequest = System.nanoTime(); System.err.println(it) } }
        val line = started.inputStream.bufferedReader().readLine() ?: error("the stand-in server did not start")
        val url = line.substringAfter("listening on ").trim()
        port = url.substringAfterLast(':').trimEnd('/').toInt()
        process = started
        System.setProperty("siter.server", url)
        return url
    }

    /** What the server answers a GET of [path] (with its query) under [token]. */
    fun get(path: String, token: String): String =
        URL(System.getProperty("siter.server") + path).openConnection().apply { setRequestProperty("token", token) }
            .getInputStream().bufferedReader().readText()

    init {
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
    }
}
