package com.ixvenex.message;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Debian's mosquitto broker on a free loopback port, for one test class. */
public final class Mosquitto implements AutoCloseable {

    /**
     * Public so tests can put the port into app settings or start a broker again on it.
     */
    public final int port;
    private final Process process;

    public Mosquitto() throws IOException, InterruptedException {
        this(freePort());
    }

    /** A broker on the given port (e.g. started again where an earlier one stopped). */
    public Mosquitto(int port) throws IOException, InterruptedException {
        this.port = port;
        File conf = File.createTempFile("mosquitto", ".conf");
        conf.deleteOnExit();
        // A loopback-only listener that allows anonymous clients, so the test clients connect
        // without credentials.
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n")
                .getBytes(StandardCharsets.US_ASCII));
        conf.setReadable(true, false);
        process = new ProcessBuilder("/usr/sbin/mosquitto", "-c", conf.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(conf.getPath() + ".log")).start();
        // Up to 100 connect attempts 50 ms apart, about 5 s in all.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        // Stops the process before failing so it does not outlive the test.
        close();
        throw new IOException("mosquitto did not start on port " + port);
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    private static int freePort() throws IOException {
        // Port 0 makes the system pick a free port, and the socket is closed before the number is
        // returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Waiting for exit lets a new broker be started on the same port afterwards.
        process.waitFor();
    }
}
