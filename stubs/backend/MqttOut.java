// Part of the backend replacement (the real server can't be had): where the server side publishes to MQTT.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The server publishes photo-transfer requests (uploadUtil/{memberId}/{last 6 of token}), live
 * chat (liveChat/{liveId}) and co-host events (live/{liveId}) at QoS 2 through the broker named by
 * the System property "xgzh.mqtt" (the app's own setting, e.g. tcp://127.0.0.1:1883, Debian's
 * mosquitto); with none set each message is only printed.
 */
final class MqttOut {

    private MqttClient client;

    synchronized void publish(String topic, JsonObject payload) {
        String broker = System.getProperty("xgzh.mqtt");
        if (broker == null || broker.isEmpty()) {
            System.out.println("[backend mqtt] " + topic + " " + payload);
            return;
        }
        try {
            if (client == null || !client.isConnected()) {
                client = new MqttClient(broker, "backend-" + UUID.randomUUID(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                client.connect(options);
            }
            client.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 2, false);
        } catch (MqttException e) {
            throw new IllegalStateException("MQTT publish to " + broker + " failed", e);
        }
    }
}
