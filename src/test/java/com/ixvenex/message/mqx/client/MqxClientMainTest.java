/*
 * Starts MqxClient's main in its own JVM against a local broker and counts the "onSuccess" lines
 * it prints. Meanwhile a subscriber decodes each message on TestTopic1 as a GBK MQX package, to
 * check that 1000 distinct sender:text pairs arrive, the first and the last among them.
 */
package com.ixvenex.message.mqx.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvenex.message.Desktop;
import com.ixvenex.message.Mosquitto;

import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

/** The bulk sender's main publishes its 1000 messages to the broker on this machine. */
public class MqxClientMainTest {

    @Test
    public void mainPublishesThousandMessages() throws Exception {
        Charset gbk = Charset.forName("GBK");
        try (Mosquitto broker = new Mosquitto()) {
            MqttClient counter = new MqttClient(broker.url(), "counter", new MemoryPersistence());
            counter.connect();
            Set<String> received = ConcurrentHashMap.newKeySet();
            // The subscription starts before the sender does, so no message is missed.
            counter.subscribe("TestTopic1", 2, (topic, message) -> {
                MqxPackage mqxPackage = new MqxPackage();
                mqxPackage.setDbEncoding(gbk);
                mqxPackage.set_package(message.getPayload());
                // The key joins sender and text, e.g. "TestClient1:你好1". The set counts a
                // redelivered message once.
                received.add(mqxPackage.getSender() + ":" + new String(mqxPackage.getMessage(), gbk));
            });
            Process main = Desktop.start(false, MqxClient.class, String.valueOf(broker.port));
            StringBuilder output = new StringBuilder();
            // A one-element array, so the lambda can count in it.
            int[] successes = {0};
            try {
                // The predicate becomes true at the 1000th "onSuccess" line, which ends the wait
                // of up to 120 s.
                Desktop.await(main, 120, line -> line.equals("onSuccess") && ++successes[0] == 1000, output);
                // Up to 10 s more for the subscriber to catch up with the sender.
                for (int i = 0; i < 100 && received.size() < 1000; i++) {
                    Thread.sleep(100);
                }
            } finally {
                Desktop.stop(main);
                counter.disconnect();
            }
            assertEquals(output.toString(), 1000, successes[0]);
            assertEquals(1000, received.size());
            assertTrue(received.contains("TestClient1:你好1") && received.contains("TestClient1:你好1000"));
        }
    }
}
