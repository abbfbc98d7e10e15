/*
 * Handles the result of an MQTT connect attempt for a DeviceClient. On success, if the token
 * carries a client, it sets offline buffering on the manager's client and then starts the
 * subscription. On failure it logs the error and asks the manager to schedule a reconnect.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class ConnectListener implements IMqttActionListener {

    public final DeviceClient manager;

    public ConnectListener(DeviceClient manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        IMqttAsyncClient client;
        MqttMessagesKt.logMqtt("[connect] [onSuccess] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.getClient()) != null ? client.getClientId() : null));
        // If the token or its client is null, buffering is not set up and no subscription is
        // started.
        if (asyncActionToken != null && asyncActionToken.getClient() != null) {
            // Holds up to 100 messages in memory while disconnected; once the buffer is full,
            // older messages are kept and new ones are not accepted.
            DisconnectedBufferOptions options = new DisconnectedBufferOptions();
            options.setBufferEnabled(true);
            options.setBufferSize(100);
            options.setDeleteOldestMessages(false);
            options.setPersistBuffer(false);
            manager.getClient().setBufferOpts(options);
            manager.subscribe();
        }
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        IMqttAsyncClient client;
        MqttMessagesKt.logMqtt("[connect] [onFailure] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.getClient()) != null ? client.getClientId() : null) + " exception=" + exception);
        manager.scheduleReconnect();
    }
}
