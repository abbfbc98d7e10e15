package com.pelralia.siter.manager

import android.content.ComponentName
import android.content.Intent
import org.eclipse.paho.android.service.MqttService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * Runs Debian's mosquitto on a free loopback port and the devices' stand-in (stubs/devices) beside
 * it, each in its own process, once per run, and points the app's device commands at the broker
 * ("siter.broker").
 */
object Broker {
    private val processes = mutableListOf<Process>()

    val url: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val conf = File.createTempFile("mosquitto", ".conf").apply {
            writeText("listener $port 127.0.0.1\nallow_anonymous true\n")
            deleteOnExit()
        }
        val mosquitto = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto").firstOrNull { File(it).canExecute() } ?: "mosquitto"
        processes += ProcessBuilder(mosquitto, "-c", conf.path).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        for (i in 0 until 100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break
            Thread.sleep(100)
        }
        val url = "tcp://127.0.0.1:$port"
        val devices = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("server.classpath"),
            "stubs.devices.Devices", "--broker", url, "--data", "stubs/server/data.json"
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        processes += devices
        devices.inputStream.bufferedReader().readLine() ?: error("the devices' stand-in did not start")
        System.setProperty("siter.broker", url)
        url
    }

    /**
     * Android's part when the app binds the MQTT service its manifest declares: the service is
     * created and its binder handed to whoever binds it.
     */
    fun serveMqttService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(MqttService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MqttService::class.java), service.onBind(Intent(app, MqttService::class.java))
        )
    }

    init {
        Runtime.getRuntime().addShutdownHook(Thread { processes.forEach { it.destroy() } })
    }
}
