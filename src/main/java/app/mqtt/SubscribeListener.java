/*
 * Handles the result of a subscribe request for a DeviceClient. Success logs the manager's
 * subscribe topic and then triggers a publish. Failure logs the exception and asks the manager to
 * schedule another subscribe attempt.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class SubscribeListener implements IMqttActionListener {

    public final DeviceClient manager;

    public SubscribeListener(DeviceClient manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        IMqttAsyncClient client;
        MqttMessagesKt.logMqtt("[subscribe] [onSuccess] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.getClient()) != null ? client.getClientId() : null) + " topic = " + manager.getSubscribeTopic());
        // Publishing starts only here, after the broker has acknowledged the subscription.
        manager.publish();
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        IMqttAsyncClient client;
        MqttMessagesKt.logMqtt("[subscribe] [onFailure] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.getClient()) != null ? client.getClientId() : null) + " exception=" + exception);
        manager.scheduleSubscribe();
    }
}
