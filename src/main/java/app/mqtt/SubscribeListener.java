package app.mqtt;

import f.a.a.b.a.c_2;
import f.a.a.b.a.d_2;
import f.a.a.b.a.g_2;

/**
 * Publish runs only after subscribe succeeds. A failed subscribe is retried through
 * scheduleSubscribe, not through a reconnect.
 */
public final class SubscribeListener implements c_2 {

    public final DeviceClient manager;

    public SubscribeListener(DeviceClient manager) {
        this.manager = manager;
    }

    @Override
    public void a(g_2 asyncActionToken) {
        d_2 client;
        MqttMessagesKt.logMqtt("[subscribe] [onSuccess] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.b()) != null ? client.b() : null) + " topic = " + manager.getSubscribeTopic());
        manager.publish();
    }

    @Override
    public void a(g_2 asyncActionToken, Throwable exception) {
        d_2 client;
        MqttMessagesKt.logMqtt("[subscribe] [onFailure] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.b()) != null ? client.b() : null) + " exception=" + exception);
        manager.scheduleSubscribe();
    }
}
