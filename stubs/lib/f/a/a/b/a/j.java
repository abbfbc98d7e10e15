// Bridge for the obfuscated Paho name f.a.a.b.a.j = MqttCallbackExtended: the served
// org.eclipse.paho.client.mqttv3.MqttCallbackExtended, handing each event to the short name a.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public interface j extends MqttCallbackExtended {

    /** deliveryComplete(token) */
    void a(e_2 token);

    /** messageArrived(topic, message) */
    void a(String topic, n message);

    /** connectionLost(cause) */
    void a(Throwable cause);

    /** connectComplete(reconnect, serverURI) */
    void a(boolean reconnect, String serverURI);

    @Override
    default void deliveryComplete(IMqttDeliveryToken token) {
        a(e_2.of(token));
    }

    @Override
    default void messageArrived(String topic, MqttMessage message) {
        a(topic, n.of(message));
    }

    @Override
    default void connectionLost(Throwable cause) {
        a(cause);
    }

    @Override
    default void connectComplete(boolean reconnect, String serverURI) {
        a(reconnect, serverURI);
    }
}
