/*
 * Manages one device's MQTT session. It connects with the given credentials, subscribes to the
 * device's uplink topic, publishes the stored request to its request topic, and reports the reply
 * or a timeout to the listener. A first connect sets CONNECTING and starts a 20-second timer.
 * MqttCallback sets CONNECTED when a message arrives on the subscribe topic. The shared state
 * integer is written here and by MqttCallback, and read by the timer and isConnected. publish
 * needs updateRequest to have been called first, and release disconnects and clears the context
 * reference.
 */
package app.mqtt

import android.content.Context
import app.mqtt.Topic.RequestTopic
import app.mqtt.Topic.UplinkTopic
import com.pelralia.siter.manager.http.MqttException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

class DeviceClient<T : ChannelInfo>(
    private val context: WeakReference<Context>,
    val device: T,
    private val userId: String,
    private val password: String,
    private val scope: CoroutineScope,
    var callback: MessageListener<in T>? = null) {

    /**
     * Shared with MqttCallback, which sets CONNECTED, and read by the timeout job once its delay
     * ends.
     */
    val state = AtomicInteger(IDLE)

    /**
     * Built during construction from context.get(), the broker URI and a client id derived from
     * userId.
     */
    val client = createClient()
    private val options = MqttConnectOptions()

    val subscribeTopic: String
    private val publishTopic: String

    /**
     * Last request set through updateRequest; it is null until then, and publish throws while it
     * stays null.
     */
    private var request: MqttData? = null

    /**
     * Each job slot holds at most one pending job, because the methods that start a job cancel the
     * previous one first.
     */
    private var timeoutJob: Job? = null
    private var reconnectJob: Job? = null
    private var subscribeJob: Job? = null

    /**
     * With a clean session the broker keeps no subscriptions across connections, which is why
     * connectComplete subscribes again after an automatic reconnect.
     */
    init {
        options.setCleanSession(true)
        options.setAutomaticReconnect(true)
        options.setConnectionTimeout(10)
        options.setKeepAliveInterval(30)
        options.setPassword(password.toCharArray())
        options.setUserName(userId)

        // Both topics come from the device's type and communicationCode, so they stay fixed for
        // this client's life.
        subscribeTopic = UplinkTopic.UPLINK.buildTopic(device.type, device.communicationCode)
        publishTopic = RequestTopic.REQUEST.buildTopic(device.type, device.communicationCode)
    }

    /**
     * Disconnect errors are printed and ignored, so state still becomes DISCONNECTED and the
     * context reference is cleared.
     */
    fun release() {
        timeoutJob?.cancel()
        reconnectJob?.cancel()
        subscribeJob?.cancel()
        try {
            logMqtt("[cancel] client = $client")
            client.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        state.set(DISCONNECTED)
        context.clear()
    }

    /**
     * Requests are compared by toString. An equal one is ignored; a different one is stored and
     * state drops to DISCONNECTED, so isConnected is false until a new reply arrives.
     */
    fun updateRequest(request: MqttData) {
        val old = this.request?.toString()
        val new = request.toString()
        if (old != new) {
            this.request = request
            state.set(DISCONNECTED)
        }
    }

    fun connect(callback: MessageListener<in T>?) {
        doConnect(callback, false)
    }

    /**
     * A reconnect keeps the existing callback and the running timer. Only a first connect replaces
     * the callback, when the given one is non-null, and restarts the timeout.
     */
    private fun doConnect(callback: MessageListener<in T>?,
                          isReconnect: Boolean) {
        state.set(CONNECTING)
        if (!isReconnect) {
            callback?.let { this.callback = it }
            startTimeout()
        }
        client.setCallback(MqttCallback(this))
        // An already connected client skips connect and subscribes straight away.
        if (!client.isConnected()) {
            logMqtt("[connect] ................................................................ ")
            logMqtt("[connect] communicationCode      = ${device.communicationCode}")
            logMqtt("[connect] clientId               = ${client.getClientId()}")
            client.connect(options, null, ConnectListener(this))
        } else {
            subscribe()
        }
    }

    private fun checkRequest() {
        if (request == null) {
            throw IllegalStateException("没有设置命令")
        }
    }

    private fun reconnect() {
        doConnect(null, true)
    }

    /**
     * After TIMEOUT_INTERVAL the job reads state. If state is still CONNECTING (2) at 20 s, it is
     * reset to IDLE, error 1002 goes to the callback, and stop leaves state DISCONNECTED. If state
     * is CONNECTED at that point, the job ends with no effect.
     */
    private fun startTimeout() {
        timeoutJob?.cancel()
        timeoutJob = scope.async {
            async {
                logMqtt("[publish] createTimeoutJob 计时开始")
                delay(TIMEOUT_INTERVAL)
                logMqtt("[publish] createTimeoutJob 计时结束")
                val state = state.get()
                state
            }.await().let {
                logMqtt("[publish] [_timeout_] fail=$it device=${device.communicationCode}")
                if (CONNECTED != it) {
                    state.set(IDLE)
                    callback?.onResult(device, client, publishTopic, Result.ErrorResult(MqttException(1002, "发送超时")))
                    stop()
                }
            }
        }
    }

    // The system property "siter.broker" (e.g. "tcp://127.0.0.1:1883") points it at another broker.
    private fun createClient() =
        MqttAndroidClient(context.get(), System.getProperty("siter.broker") ?: "ssl://mqtt.broker.example:8883", createClientId(userId))

    /**
     * Reflects the state flag, not the Paho client's own connection status.
     */
    fun isConnected() = state.get() == CONNECTED

    /**
     * Throws IllegalStateException if no request is set. The payload is the request's JSON in
     * UTF-8. With REQUEST's qos 1 and retain 0, the message goes out at QoS 1 and is not retained.
     */
    fun publish() {
        checkRequest()
        val mqttMessage = MqttMessage()
        mqttMessage.setPayload(request!!.toJson().toByteArray(charset = Charsets.UTF_8))
        mqttMessage.setQos(RequestTopic.REQUEST.qos)
        mqttMessage.setRetained(1 == RequestTopic.REQUEST.retain)
        logMqtt("[publish] ................................................................ ")
        logMqtt("[publish] code             = ${device.communicationCode}")
        logMqtt("[publish] topic            = $publishTopic")
        logMqtt("[publish] payload          = ${mqttMessage.getPayload()}")
        logMqtt("[publish] qos              = ${mqttMessage.getQos()}")
        logMqtt("[publish] isRetained       = ${mqttMessage.isRetained()}")
        client.publish(publishTopic, mqttMessage)
    }

    /**
     * Subscribes after RECONNECT_INTERVAL (2 s). A second call within that window cancels the
     * first, so only one subscribe runs; scheduleReconnect below works the same way.
     */
    fun scheduleSubscribe() {
        subscribeJob?.cancel()
        subscribeJob = scope.launch {
            delay(RECONNECT_INTERVAL)
            subscribe()
        }
    }

    fun scheduleReconnect() {
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(RECONNECT_INTERVAL)
            reconnect()
        }
    }

    /**
     * Unlike release, stop does not disconnect the client. It only drops the pending jobs and the
     * subscription.
     */
    fun stop() {
        timeoutJob?.cancel()
        reconnectJob?.cancel()
        subscribeJob?.cancel()
        unsubscribe()
        state.set(DISCONNECTED)
    }

    fun subscribe() {
        logMqtt("[subscribe] ................................................................ ")
        logMqtt("[subscribe] communicationCode      = ${device.communicationCode}")
        logMqtt("[subscribe] clientId               = ${client.getClientId()}")
        logMqtt("[subscribe] topic                  = $subscribeTopic")
        logMqtt("[subscribe] qos                    = ${UplinkTopic.UPLINK.qos}")
        client.subscribe(subscribeTopic, UplinkTopic.UPLINK.qos, null, SubscribeListener(this))
    }

    /**
     * Unsubscribe failures are printed and swallowed, so stop still goes on to set the state.
     */
    private fun unsubscribe() {
        try {
            client.unsubscribe(subscribeTopic)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val RECONNECT_INTERVAL = 2000L    // 重试间隔时间
        const val TIMEOUT_INTERVAL = 20 * 1000L // 请求超时时长

        // 设备连接状态
        const val DISCONNECTED = -1
        const val IDLE = 0
        const val CONNECTED = 1
        const val CONNECTING = 2
    }
}
