package com.pelralia.siter.manager

import java.io.File
import java.net.URL

/**
 * Runs the stand-in server (stubs/server) in its own process on a loopback port and points the app
 * at it ("siter.server"). The port is kept for the whole test run, because the app keeps its HTTP
 * clients; restart() gives each test a fresh store seeded from stubs/server/data.json.
 */
object StubServer {
    private var process: Process? = null
    private var port = 0

    fun restart(): String {
        process?.run { destroy(); waitFor() }
        val command = listOf(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("server.classpath"),
            "stubs.server.ApiServer", "--port", port.toString(), "--data", "stubs/server/data.json"
        )
        val started = ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start()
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
