// Bridge for the obfuscated Paho name f.a.a.b.a.d_2 = IMqttAsyncClient: wraps a served
// org.eclipse.paho.client.mqttv3.IMqttAsyncClient under the short member names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;

public class d_2 {

    private final IMqttAsyncClient client;

    private d_2(IMqttAsyncClient client) {
        this.client = client;
    }

    static d_2 of(IMqttAsyncClient client) {
        return client == null ? null : new d_2(client);
    }

    /** getClientId() */
    public String b() {
        return client.getClientId();
    }
}
