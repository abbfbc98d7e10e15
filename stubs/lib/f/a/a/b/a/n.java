// Bridge for the obfuscated Paho name f.a.a.b.a.n = MqttMessage: the served
// org.eclipse.paho.client.mqttv3.MqttMessage with the short member names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class n extends MqttMessage {

    public n() {
        super();
    }

    private n(byte[] payload) {
        super(payload);
    }

    static n of(MqttMessage message) {
        if (message == null || message instanceof n) {
            return (n) message;
        }
        n copy = new n(message.getPayload());
        copy.setQos(message.getQos());
        copy.setRetained(message.isRetained());
        copy.setId(message.getId());
        return copy;
    }

    /** setPayload(payload) */
    public void a(byte[] payload) {
        setPayload(payload);
    }

    /** setQos(qos) */
    public void b(int qos) {
        setQos(qos);
    }

    /** setRetained(retained) */
    public void b(boolean retained) {
        setRetained(retained);
    }

    /** getPayload() */
    public byte[] b() {
        return getPayload();
    }

    /** getQos() */
    public int c() {
        return getQos();
    }

    /** isRetained() */
    public boolean e() {
        return isRetained();
    }
}
