// Bridge for the obfuscated Paho name f.a.a.b.a.b_2 = DisconnectedBufferOptions: the served
// org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions with the short setter names the code calls.
package f.a.a.b.a;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;

public class b_2 extends DisconnectedBufferOptions {

    /** setBufferEnabled(enabled) */
    public void a(boolean enabled) {
        setBufferEnabled(enabled);
    }

    /** setBufferSize(size) */
    public void a(int size) {
        setBufferSize(size);
    }

    /** setPersistBuffer(persist) */
    public void b(boolean persist) {
        setPersistBuffer(persist);
    }

    /** setDeleteOldestMessages(delete) */
    public void c(boolean delete) {
        setDeleteOldestMessages(delete);
    }
}
