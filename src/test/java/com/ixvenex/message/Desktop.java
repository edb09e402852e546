package com.ixvenex.message;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Runs one of the desktop programs (a main class) in its own JVM, as its users run it: on the test class path
 * without the Android jars, so slf4j finds no Android logger. Optionally under Xvfb.
 */
public final class Desktop {

    private Desktop() {
    }

    public static String classPath() {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> kept = new ArrayList<>();
        for (String entry : cp.split(File.pathSeparator)) {
            if (!entry.contains("android-all") && !entry.contains("android-libs")) {
                kept.add(entry);
            }
        }
        return String.join(File.pathSeparator, kept);
    }

    public static Process start(boolean xvfb, Class<?> main, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        if (xvfb) {
            cmd.addAll(Arrays.asList("xvfb-run", "-a", "-s", "-screen 0 1280x800x24"));
        }
        // its own temporary directory, where the client keeps its message store
        File tmp = Files.createTempDirectory("desktop").toFile();
        tmp.deleteOnExit();
        cmd.addAll(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-Djava.io.tmpdir=" + tmp,
                "-cp", classPath(), main.getName()));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).redirectErrorStream(true).start();
    }

    /** Reads the program's output until a line matches (returned) or the time runs out (null). */
    public static String await(Process process, long seconds, Predicate<String> until, StringBuilder output)
            throws IOException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        while (System.nanoTime() < end) {
            if (in.ready()) {
                String line = in.readLine();
                output.append(line).append('\n');
                if (until.test(line)) {
                    return line;
                }
            } else if (!process.isAlive() && !in.ready()) {
                return null;
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
        return null;
    }

    public static void stop(Process process) throws InterruptedException {
        process.descendants().forEach(ProcessHandle::destroy);
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }
}
