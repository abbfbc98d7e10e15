// Bridge for the obfuscated Paho name f.a.a.b.a.l = MqttConnectOptions: the served
// org.eclipse.paho.client.mqttv3.MqttConnectOptions with the short setter names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public class l extends MqttConnectOptions {

    /** setCleanSession(clean) */
    public void a(boolean clean) {
        setCleanSession(clean);
    }

    /** setAutomaticReconnect(reconnect) */
    public void b(boolean reconnect) {
        setAutomaticReconnect(reconnect);
    }

    /** setConnectionTimeout(seconds) */
    public void a(int seconds) {
        setConnectionTimeout(seconds);
    }

    /** setKeepAliveInterval(seconds) */
    public void b(int seconds) {
        setKeepAliveInterval(seconds);
    }

    /** setPassword(password) */
    public void a(char[] password) {
        setPassword(password);
    }

    /** setUserName(userName) */
    public void a(String userName) {
        setUserName(userName);
    }
}
