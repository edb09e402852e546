package com.ixvenex.trace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Switch;

import com.ixvenex.host.AppDriver;
import com.ixvenex.obacon.R;
import com.ixvenex.workbench.common.setting.VersionManageActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * With trace switched on in the version screen, the app's log lines (through the appenders its logback
 * configuration names) go by UDP to the trace address on this machine; switched off, none go.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {

    @Test
    public void traceSwitchSendsLogLinesByUdp() throws Exception {
        try (DatagramSocket udp = new DatagramSocket(0)) {
            udp.setSoTimeout(3000);
            VersionManageActivity screen = new AppDriver().launch(VersionManageActivity.class);
            Switch trace = screen.findViewById(R.id.is_debug);
            trace.setChecked(true);
            ((EditText) screen.findViewById(R.id.trace_ip)).setText("127.0.0.1");
            ((EditText) screen.findViewById(R.id.trace_port)).setText(String.valueOf(udp.getLocalPort()));
            Logger log = LoggerFactory.getLogger("com.ixvenex.trace.TraceTest");
            log.info("盘点开始 A-1");
            String line = receive(udp, "盘点开始 A-1");
            assertNotNull(line);
            assertTrue(line, line.contains(" INFO  com.ixvenex.trace.TraceTest - 盘点开始 A-1"));

            trace.setChecked(false);
            log.info("盘点结束 A-1");
            assertNull(receive(udp, "盘点结束 A-1"));
        }
    }

    /** The next line (in the trace's GBK) that holds the text; null when none comes in time. */
    private static String receive(DatagramSocket udp, String text) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
        while (true) {
            try {
                udp.receive(packet);
            } catch (SocketTimeoutException none) {
                return null;
            }
            String line = new String(packet.getData(), 0, packet.getLength(), Charset.forName("GBK"));
            if (line.contains(text)) {
                return line;
            }
        }
    }
}
