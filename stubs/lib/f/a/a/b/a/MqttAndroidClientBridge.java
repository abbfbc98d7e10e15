// Bridge for the obfuscated member names of the served org.eclipse.paho.android.service.MqttAndroidClient
// (a/b/c/e in the de-obfuscated code): each short name hands on to the real method.
package f.a.a.b.a;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttAndroidClientBridge extends MqttAndroidClient {

    public MqttAndroidClientBridge(Context context, String serverURI, String clientId) {
        super(context, serverURI, clientId);
    }

    /** setCallback(callback) */
    public void a(MqttCallback callback) {
        setCallback(callback);
    }

    /** setBufferOpts(options) */
    public void a(DisconnectedBufferOptions options) {
        setBufferOpts(options);
    }

    /** connect(options, userContext, callback) */
    public IMqttToken a(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        return connect(options, userContext, callback);
    }

    /** publish(topic, message) */
    public IMqttDeliveryToken a(String topic, MqttMessage message) throws MqttException {
        return publish(topic, message);
    }

    /** subscribe(topic, qos, userContext, callback) */
    public IMqttToken a(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return subscribe(topic, qos, userContext, callback);
    }

    /** unsubscribe(topic) */
    public IMqttToken a(String topic) throws MqttException {
        return unsubscribe(topic);
    }

    /** getClientId() */
    public String b() {
        return getClientId();
    }

    /** disconnect() */
    public IMqttToken c() throws MqttException {
        return disconnect();
    }

    /** isConnected() */
    public boolean e() {
        return isConnected();
    }
}
