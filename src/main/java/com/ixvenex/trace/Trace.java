/*
 * Sends text strings as single UDP datagrams to a host and port read from a YAML node. A static
 * singleton is built when the class initializes. Its constructor loads the settings, falling back
 * to defaults with sending disabled, and starts a consumer thread. send queues a record that the
 * consumer drains and sends, waking it with notify on the queue's monitor. sendLog instead sends
 * at once on the caller's thread and skips the debug log. Each send opens, uses and closes its own
 * socket, and failures are only logged.
 */
package com.ixvenex.trace;

import com.ixvenex.core.util.BeanUtils;
import com.ixvenex.core.util.ClassUtils;
import com.ixvenex.core.util.YamlUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Trace {
    private static final Logger log;
    /**
     * Created by the static block; the static send and sendLog methods route through this
     * instance.
     */
    public static Trace INSTANCE;
    private Queue<TraceRecord> queue;
    private TraceConfiguration traceConfiguration;

    static {
        log = LoggerFactory.getLogger(Trace.class);
        Trace.INSTANCE = new Trace();
    }

    public Trace() {
        // Bounded to 256 records. offer in _send returns false when the queue is full, so further
        // records are dropped until the consumer catches up.
        queue = new LinkedBlockingQueue<TraceRecord>(256);
        final TraceConfiguration loaded = loadConfig();
        traceConfiguration = loaded != null ? loaded : new TraceConfiguration();
        // The consumer starts from the constructor, so each Trace instance runs its own endless
        // thread. It is not marked daemon here.
        new Customer().start();
    }

    public static void send(final String data) {
        Trace.INSTANCE._send(data);
    }

    public static void sendLog(final String data) {
        Trace.INSTANCE._send(data, false);
    }

    protected void _send(final String data) {
        // writeLog is fixed from the configuration when the record is queued, not when it is sent.
        queue.offer(TraceRecord.builder().data(data).writeLog(traceConfiguration.isWriteLog()).build());
        // notify needs the monitor held. It wakes the consumer if it is blocked in wait on the
        // same queue.
        synchronized (queue) {
            queue.notify();
        }
    }

    protected void _send(final String data, final boolean writeLog) {
        final String ip = traceConfiguration.getIp();
        final int port = traceConfiguration.getPort();
        final boolean enable = traceConfiguration.isEnable();
        final String encoding = traceConfiguration.getEncoding();
        // The flag is checked at send time, so records queued through send are still queued and
        // then dropped here when tracing is disabled.
        if (!enable) {
            return;
        }
        this.sendUDPMessage(data, ip, port, writeLog, encoding);
    }

    private void sendUDPMessage(final String str, final String traceip, final int traceport, final boolean writeLog,
            final String encoding) {
        this.sendUDPMessage(str, traceip, traceport, "", writeLog, encoding);
    }

    private void sendUDPMessage(final String str, final String traceip, final int traceport, final String group,
            final boolean writeLog, final String encoding) {
        DatagramSocket socket = null;
        String msg = str;
        try {
            if (writeLog) {
                Trace.log.debug(str);
            }
            socket = new DatagramSocket();
            // Cuts at 65000 characters before encoding and at 65000 bytes after it.
            if (str.length() > 65000) {
                msg = str.substring(0, 65000);
            }
            byte[] send_p = msg.getBytes(encoding);
            // Example: 65000 Chinese characters in GBK encode to 130000 bytes, and only the first
            // 65000 are sent. A cut can split a multi-byte character.
            if (send_p.length > 65000) {
                send_p = Arrays.copyOf(send_p, 65000);
            }
            // The host name is resolved on every send. An unknown host throws and is caught below.
            final DatagramPacket send_packet = new DatagramPacket(send_p, send_p.length, InetAddress.getByName(traceip),
                    traceport);
            socket.send(send_packet);
        } catch (Throwable t) {
            Trace.log.error(t.getLocalizedMessage(), t);
            // msg is the text after any cut to 65000 characters.
            Trace.log.error("Trace内容：{}", msg);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public TraceConfiguration getTraceConfiguration() {
        return this.traceConfiguration;
    }

    /**
     * The external file under ixvenex.runningPath wins. Otherwise config/ixvenex-trace.yml, then
     * ixvenex-trace.yml from the classpath. Returns null if nothing loads.
     */
    private TraceConfiguration loadConfig() {
        Trace.log.info("Trace 加载配置");
        final String runningPath = System.getProperty("ixvenex.runningPath");
        InputStream inputStream = null;
        TraceConfiguration config = null;
        try {
            if (runningPath != null) {
                Trace.log.info("Trace 使用外部配置文件");
                // If this file is missing, the constructor throws and control jumps to the catch.
                // The classpath is then not tried, and null is returned.
                inputStream = new FileInputStream(
                        runningPath + File.separator + "config/" + "ixvenex-trace.yml");
            }
            // The stream is null here only when the system property is unset.
            if (inputStream == null) {
                Trace.log.info("Trace 使用内部配置文件");
                inputStream = ClassUtils.getResourceAsStream("config/" + "ixvenex-trace.yml");
                if (inputStream == null) {
                    inputStream = ClassUtils.getResourceAsStream("ixvenex-trace.yml");
                }
            }
            if (inputStream != null) {
                // The node is cast to a map unchecked. A node that is not a map fails the cast and
                // ends in the catch with a null result.
                Object mapInstance = YamlUtils.getNodeAs(inputStream, "ixvenex.trace");
                config = BeanUtils.mapToBean(TraceConfiguration.class,
                        (Map<String, Object>) mapInstance);
            } else {
                Trace.log.error("Trace 配置读取失败");
            }
        } catch (Exception e) {
            Trace.log.error("load trace configuration error", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Trace.log.error(e.getLocalizedMessage(), e);
                }
            }
        }
        // A null result makes the constructor fall back to the defaults of new
        // TraceConfiguration().
        return config;
    }

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    private static class TraceRecord {
        private String data;
        private boolean writeLog;
    }

    /**
     * Records are taken only by this single consumer, so a poll after a non-empty size check
     * returns a record.
     */
    class Customer extends Thread {
        @Override
        public void run() {
            while (true) {
                if (queue.size() > 0) {
                    final TraceRecord record = queue.poll();
                    _send(record.getData(), record.isWriteLog());
                } else {
                    synchronized (queue) {
                        try {
                            // re-check under the lock so a record offered meanwhile is not missed
                            if (queue.isEmpty()) {
                                queue.wait();
                            }
                        } catch (InterruptedException e) {
                            Trace.log.error(e.getLocalizedMessage(), e);
                        }
                    }
                }
            }
        }
    }
}
