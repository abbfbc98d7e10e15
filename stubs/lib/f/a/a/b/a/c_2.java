// Bridge for the obfuscated Paho name f.a.a.b.a.c_2 = IMqttActionListener: the served
// org.eclipse.paho.client.mqttv3.IMqttActionListener, handing onSuccess/onFailure to the short name a.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface c_2 extends IMqttActionListener {

    /** onSuccess(token) */
    void a(g_2 token);

    /** onFailure(token, exception) */
    void a(g_2 token, Throwable exception);

    @Override
    default void onSuccess(IMqttToken token) {
        a(g_2.of(token));
    }

    @Override
    default void onFailure(IMqttToken token, Throwable exception) {
        a(g_2.of(token), exception);
    }
}
