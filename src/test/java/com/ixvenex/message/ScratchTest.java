package com.ixvenex.message;

import static org.junit.Assert.*;
import com.ixvenex.message.mqx.client.MqxManager;
import com.ixvenex.message.mqx.client.MqxMessage;
import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.paho.MqttMessage;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void sendAndReceive() throws Exception {
        try (Mosquitto broker = new Mosquitto()) {
            MqxManager m = new MqxManager();
            final AtomicInteger n = new AtomicInteger();
            final StringBuilder sb = new StringBuilder();
            m.setMqxCallback(new MqxCallback() {
                public void onMessageArrived(String topic, MqttMessage message) { n.incrementAndGet(); sb.append(topic+" "+message.getMsgNo()+" "+message.getMessageString()+" "+message.getMessageType()+"\n"); }
                public void messageArrived(String topic, MqxMessage mqxMessage) {}
                public void connectionLost(Throwable t) { sb.append("lost "+t+"\n"); }
            });
            m.init("MES@MES_u1_MBL_ANDROID", "amess", "127.0.0.1", broker.port, "/tmp");
            assertTrue(m.isCanSend());
            assertTrue(m.sendMqxMessage("{\"content\":\"你好\"}", "SYSOBA__NOTICE", "n1"));
            assertFalse(m.sendMqxMessage("x", "SYS_SMQ_Admin", ""));
            Thread.sleep(500);
            System.out.println(sb);
            assertEquals(1, n.get());
            m.close();
        }
    }
}
