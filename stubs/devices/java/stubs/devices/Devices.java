// Stand-in for the devices in the field (they are hardware, not software that can be had here).
// Each device that the seed (stubs/server/data.json) marks online and that has a communication code
// listens on the MQTT broker for the requests the app publishes to siter/<type>/<code>/request and
// answers each on siter/<type>/<code>/up in the format the app parses: {"cmd":..,"params":{..}}.
// The answer comes from the device's own state: the values a request sets are kept, and every
// answer carries all of them (and the device's "imei", its communication code). A device marked
// offline is not on the network: it never answers, and the app's own timeout marks it failed.
//
//   java -cp target/test-classes:<gson jar>:<paho mqttv3 jar> stubs.devices.Devices \
//       --broker tcp://127.0.0.1:1883 --data stubs/server/data.json
//
// Prints "Devices listening on <broker>" once subscribed; exits when its standard input closes.
package stubs.devices;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class Devices implements MqttCallback {
    static final String REQUESTS = "siter/+/+/request";

    /** The settings of each device on the network, by communication code. */
    private final Map<String, Map<String, String>> states = new HashMap<>();
    private final MqttAsyncClient client;

    Devices(String broker, JsonObject seed) throws Exception {
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            String code = d.has("communicationCode") ? d.get("communicationCode").getAsString() : "";
            if (!code.isEmpty() && d.has("online") && "online".equals(d.get("online").getAsString())) {
                Map<String, String> state = new LinkedHashMap<>();
                state.put("imei", code);
                states.put(code, state);
            }
        }
        client = new MqttAsyncClient(broker, "devices-" + ProcessHandle.current().pid(), new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        client.connect(options).waitForCompletion();
        client.subscribe(REQUESTS, 1).waitForCompletion();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String[] parts = topic.split("/");   // siter / type / code / request
        Map<String, String> state = parts.length == 4 ? states.get(parts[2]) : null;
        if (state == null) return;           // no such device on the network
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;                          // a device ignores what it cannot read
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("cmd", request.has("cmd") ? request.get("cmd").getAsString() : "");
        JsonObject params = new JsonObject();
        synchronized (state) {
            if (request.has("params") && request.get("params").isJsonObject()) {
                for (Map.Entry<String, JsonElement> p : request.getAsJsonObject("params").entrySet()) {
                    if (!p.getKey().equals("imei")) state.put(p.getKey(), p.getValue().getAsString());
                }
            }
            state.forEach(params::addProperty);
        }
        answer.add("params", params);
        MqttMessage reply = new MqttMessage(answer.toString().getBytes(StandardCharsets.UTF_8));
        reply.setQos(1);
        client.publish(parts[0] + "/" + parts[1] + "/" + parts[2] + "/up", reply);
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("Devices: connection to the broker lost: " + cause);
        System.exit(1);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    public static void main(String[] args) throws Exception {
        String broker = "tcp://127.0.0.1:1883";
        String data = "stubs/server/data.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--broker")) broker = args[i + 1];
            else if (args[i].equals("--data")) data = args[i + 1];
        }
        JsonObject seed;
        try (Reader in = new FileReader(data, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        Devices devices = new Devices(broker, seed);
        System.out.println("Devices listening on " + broker);
        System.out.flush();
        while (System.in.read() != -1) {
            // runs until the starter closes standard input
        }
        devices.client.disconnect().waitForCompletion();
        System.exit(0);
    }
}
