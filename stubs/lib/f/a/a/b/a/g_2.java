// Bridge for the obfuscated Paho name f.a.a.b.a.g_2 = IMqttToken: wraps a served
// org.eclipse.paho.client.mqttv3.IMqttToken under the short member names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public class g_2 {

    private final IMqttToken token;

    g_2(IMqttToken token) {
        this.token = token;
    }

    static g_2 of(IMqttToken token) {
        return token == null ? null : new g_2(token);
    }

    /** getClient() */
    public d_2 b() {
        return d_2.of(token.getClient());
    }
}
