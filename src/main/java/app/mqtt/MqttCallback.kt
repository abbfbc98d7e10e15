package app.mqtt

import f.a.a.b.a.e_2
import f.a.a.b.a.j
import f.a.a.b.a.n

/**
 * Forwards client events to its owner.
 */
class MqttCallback<T : ChannelInfo>(private val owner: DeviceClient<T>) : j {
    override fun a(token: e_2?) {
        logMqtt("[connect] [deliveryComplete] token = ${token?.b()?.b()}")
    }

    override fun a(topic: String?, message: n?) {
        logMqtt("[connect] [messageArrived] topic = $topic message = $message")
        // Messages on other topics are only logged. CONNECTED is set before the callback so the
        // timeout check sees it.
        if (topic == owner.subscribeTopic) {
            val response = parseRequest(message.toString())
            owner.state.set(DeviceClient.CONNECTED)
            owner.callback?.onResult(owner.device, owner.client, topic, Result.SuccessResult(response))
        }
    }

    override fun a(cause: Throwable?) {
        logMqtt("[connect] [connectionLost] cause = ${cause?.message}")
    }

    override fun a(reconnect: Boolean, serverURI: String?) {
        logMqtt("[connect] [connectComplete] reconnect = $reconnect serverURI = $serverURI")
        // The subscription is reissued only when the connection was a reconnect.
        if (reconnect) {
            owner.subscribe()
        }
    }
}
