/*
 * Runs the MQTT test window in its own JVM under Xvfb, with Driver as the main class. Driver opens
 * the window and works it as a user: it fills in the broker port and a directory, sets the count
 * to 3, connects, sends 3 synchronously and 3 asynchronously, and waits for the logs to show 6
 * sent and 6 received. It then saves a screenshot and disconnects, printing one line per step. The
 * test reads those lines from the process output and asserts each one.
 */
package com.ixvenex.message.mqx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixvenex.message.Desktop;
import com.ixvenex.message.Mosquitto;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/**
 * The MQTT test window, run as a Swing window under Xvfb against the broker: connect, send 3, async send 3,
 * count the 6 that come back (the client takes every topic), disconnect.
 */
public class AppTestWindowTest {

    @Test
    public void windowConnectsSendsAndCounts() throws Exception {
        try (Mosquitto broker = new Mosquitto()) {
            File dir = Files.createTempDirectory("apptest").toFile();
            // The arguments are the broker port, a fresh file directory and the screenshot path,
            // as args[0] to args[2].
            Process window = Desktop.start(true, Driver.class, String.valueOf(broker.port), dir.getPath(),
                    System.getProperty("java.io.tmpdir") + "/apptest-window.png");
            StringBuilder output = new StringBuilder();
            try {
                // Waits up to 120 s for the last line. stop in the finally block also ends the
                // descendants of the xvfb-run wrapper.
                Desktop.await(window, 120, line -> line.startsWith("disconnected"), output);
            } finally {
                Desktop.stop(window);
            }
            String out = output.toString();
            // The full output is the failure message, so a missing step shows what the window did
            // print.
            assertNotNull(out, line(out, "connected "));
            assertEquals(out, "connected true", line(out, "connected "));
            assertEquals(out, "sent 6 failed 0", line(out, "sent "));
            assertEquals(out, "received 6", line(out, "received "));
            assertEquals(out, "disconnected true", line(out, "disconnected "));
        }
    }

    /**
     * Returns the first line that starts with prefix, or null.
     */
    private static String line(String out, String prefix) {
        for (String line : out.split("\n")) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        return null;
    }

    /** Runs the window in its own JVM and works it as a user does; prints what it shows. */
    public static final class Driver {
        /**
         * The frame's content pane, set once the window shows. Every component lookup searches
         * from it.
         */
        private static Container root;

        public static void main(String[] args) throws Exception {
            // AppTest.main returns before its frame is showing, so the loop polls the frames every
            // 100 ms until the one with this title appears.
            AppTest.main(new String[0]);
            JFrame frame = null;
            while (frame == null) {
                Thread.sleep(100);
                for (Frame f : Frame.getFrames()) {
                    if (f.isShowing() && "MQXJavaClient Test".equals(f.getTitle())) {
                        frame = (JFrame) f;
                    }
                }
            }
            root = frame.getContentPane();
            // Swing components are changed only on the event dispatch thread.
            EventQueue.invokeAndWait(() -> {
                // The port and directory fields have no names, so they are found by their default
                // texts.
                field(t -> "1883".equals(t.getText())).setText(args[0]);
                field(t -> "C:\\".equals(t.getText())).setText(args[1]);
                ((JSpinner) find(c -> c instanceof JSpinner)).setValue(3);
                button("conn").doClick();
            });
            // waitFor gives up silently after 30 s, so a stuck step shows up as a wrong printed
            // value, not as an exception.
            waitFor(() -> button("sendMsg").isEnabled());
            // An enabled disconnect button means the connection succeeded.
            System.out.println("connected " + button("disconn").isEnabled());
            EventQueue.invokeAndWait(() -> button("sendMsg").doClick());
            // areas() lists the read-only text areas in depth-first order: the first holds the
            // send log and the second the receive log.
            waitFor(() -> areas().get(0).getText().contains("发送成功总数：3") && button("asyncSendMsg").isEnabled());
            EventQueue.invokeAndWait(() -> button("asyncSendMsg").doClick());
            waitFor(() -> areas().get(0).getText().contains("发送成功总数：6")
                    && areas().get(1).getText().contains("接收消息总数：6"));
            String sent = areas().get(0).getText();
            // after takes the text between a label and the next carriage return. For
            // "...发送成功总数：6\r..." it returns "6".
            System.out.println("sent " + after(sent, "发送成功总数：") + " failed " + after(sent, "发送失败总数："));
            System.out.println("received " + after(areas().get(1).getText(), "接收消息总数："));
            BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
            JFrame shown = frame;
            // Paints the root pane into an image on the event thread. The image is then written as
            // a PNG.
            EventQueue.invokeAndWait(() -> shown.getRootPane().paint(image.getGraphics()));
            ImageIO.write(image, "png", new File(args[2]));
            EventQueue.invokeAndWait(() -> button("disconn").doClick());
            // The connect button is enabled again once the client is disconnected.
            System.out.println("disconnected " + button("conn").isEnabled());
            // Exits explicitly because the AWT threads would keep the JVM running while the frame
            // exists.
            System.exit(0);
        }

        private static String after(String text, String label) {
            int i = text.indexOf(label) + label.length();
            int end = text.indexOf('\r', i);
            return text.substring(i, end < 0 ? text.length() : end);
        }

        private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
            // Polls 300 times at 100 ms, at most 30 s, and returns whether or not the condition
            // held.
            for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
                Thread.sleep(100);
            }
        }

        private static AbstractButton button(String name) {
            return (AbstractButton) find(c -> c instanceof AbstractButton && name.equals(c.getName()));
        }

        private static JTextComponent field(Predicate<JTextComponent> which) {
            return (JTextComponent) find(c -> c instanceof JTextComponent && which.test((JTextComponent) c));
        }

        private static List<JTextArea> areas() {
            List<JTextArea> out = new ArrayList<>();
            // Only read-only areas are kept, so editable input areas do not shift the indexes.
            collect(root, c -> c instanceof JTextArea && !((JTextArea) c).isEditable(), out);
            return out;
        }

        private static Component find(Predicate<Component> which) {
            List<Component> out = new ArrayList<>();
            collect(root, which, out);
            // Returns the first match in depth-first order. get(0) throws if nothing matches.
            return out.get(0);
        }

        @SuppressWarnings("unchecked")
        private static <T> void collect(Component c, Predicate<Component> which, List<T> out) {
            if (which.test(c)) {
                out.add((T) c);
            }
            if (c instanceof Container) {
                for (Component child : ((Container) c).getComponents()) {
                    collect(child, which, out);
                }
            }
        }
    }
}
