/*
 * Routes Paho client events to its DeviceClient. A message on the subscribe topic is parsed, marks
 * the client CONNECTED and reaches the listener as a SuccessResult; other topics are only logged.
 */
package app.mqtt

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttCallback<T : ChannelInfo>(private val owner: DeviceClient<T>) : MqttCallbackExtended {
    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        logMqtt("[connect] [deliveryComplete] token = ${token?.getClient()?.getClientId()}")
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        logMqtt("[connect] [messageArrived] topic = $topic message = $message")
        if (topic == owner.subscribeTopic) {
            val response = parseRequest(message.toString())
            // Setting CONNECTED before the callback keeps the pending timeout from reporting an
            // error.
            owner.state.set(DeviceClient.CONNECTED)
            owner.callback?.onResult(owner.device, owner.client, topic, Result.SuccessResult(response))
        }
    }

    /**
     * Only logs; recovery relies on the automatic reconnect set in the connect options.
     */
    override fun connectionLost(cause: Throwable?) {
        logMqtt("[connect] [connectionLost] cause = ${cause?.message}")
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        logMqtt("[connect] [connectComplete] reconnect = $reconnect serverURI = $serverURI")
        // With a clean session the subscription is lost, so an automatic reconnect subscribes
        // again.
        if (reconnect) {
            owner.subscribe()
        }
    }
}
