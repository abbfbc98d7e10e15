// Bridge for the obfuscated Paho name f.a.a.b.a.e_2 = IMqttDeliveryToken: wraps a served
// org.eclipse.paho.client.mqttv3.IMqttDeliveryToken under the short member names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

public class e_2 extends g_2 {

    private e_2(IMqttDeliveryToken token) {
        super(token);
    }

    static e_2 of(IMqttDeliveryToken token) {
        return token == null ? null : new e_2(token);
    }
}
