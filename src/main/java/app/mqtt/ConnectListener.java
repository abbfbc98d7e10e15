package app.mqtt;

import f.a.a.b.a.b_2;
import f.a.a.b.a.c_2;
import f.a.a.b.a.d_2;
import f.a.a.b.a.g_2;

public final class ConnectListener implements c_2 {

    public final DeviceClient manager;

    public ConnectListener(DeviceClient manager) {
        this.manager = manager;
    }

    @Override
    public void a(g_2 asyncActionToken) {
        d_2 client;
        // The null checks on the token and its client keep logging from throwing.
        MqttMessagesKt.logMqtt("[connect] [onSuccess] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.b()) != null ? client.b() : null));
        // With no token or no client, nothing happens: options aren't applied, there's no
        // subscribe, and no retry is scheduled.
        if (asyncActionToken != null && asyncActionToken.b() != null) {
            b_2 options = new b_2();
            options.a(true);
            options.a(100);
            options.c(false);
            options.b(false);
            // Options are applied before subscribe.
            manager.getClient().a(options);
            manager.subscribe();
        }
    }

    @Override
    public void a(g_2 asyncActionToken, Throwable exception) {
        d_2 client;
        MqttMessagesKt.logMqtt("[connect] [onFailure] asyncActionToken=" + (asyncActionToken != null && (client = asyncActionToken.b()) != null ? client.b() : null) + " exception=" + exception);
        // Every connect failure goes to scheduleReconnect.
        manager.scheduleReconnect();
    }
}
