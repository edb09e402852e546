/*
 * Stand-in for the app's own server, which cannot be had: a small working replacement on the JDK's HTTP
 * server with an H2 database in Oracle mode. It listens on loopback only; the app's server address setting
 * points at http://127.0.0.1:<port>/api. Endpoints live in the classes of this package that implement
 * Endpoints (found by themselves); schema and seed data in the SQL files under resources/stubserver.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;

public final class StubServer {

    /** Default port (the one in the app's default server address); override with an argument or -Dstubserver.port. */
    public static final int DEFAULT_PORT = 8605;

    private static final AtomicInteger INSTANCES = new AtomicInteger();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Db db;
    private final Routes routes = new Routes();

    private StubServer(int port) throws Exception {
        db = new Db("jdbc:h2:mem:stubserver" + INSTANCES.incrementAndGet()
                + ";MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
        loadSql();
        for (Endpoints e : discoverEndpoints()) {
            e.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        // the seeded settings name this machine's stand-ins at the default port: they follow the port taken here
        db.update("UPDATE SYS_APP_SETTING SET SETTING_JSON = REPLACE(SETTING_JSON, ?, ?)",
                "//127.0.0.1:" + DEFAULT_PORT + "/", "//127.0.0.1:" + port() + "/");
    }

    /** Starts a server with a fresh database on the given port (0 = a free port). */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    /** Starts a server with a fresh database on a free port. */
    public static StubServer start() throws Exception {
        return new StubServer(0);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Connection c = db.connect(); Statement s = c.createStatement()) {
            s.execute("SHUTDOWN");
        } catch (Exception ignored) {
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's server address setting (prefs "AJAX", key "ajaxserver"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    public Db db() {
        return db;
    }

    public Routes routes() {
        return routes;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("stubserver.port", DEFAULT_PORT);
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server listening; app server address: " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = "";
        Reply reply;
        try {
            path = Routes.normalize(ex.getRequestURI().getPath());
            Req req = Req.read(ex, path, db);
            Routes.Handler h = routes.find(path, req.param("operation"));
            if (h == null) {
                System.err.println("stubserver: no endpoint for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                String msg = "No such endpoint: " + ex.getRequestURI().getPath();
                reply = (path.endsWith(".ashx") ? Reply.legacy(false, msg) : Reply.fail(msg)).status(404);
            } else {
                reply = h.handle(req);
            }
        } catch (Throwable e) {
            System.err.println("stubserver: " + ex.getRequestURI() + " failed: " + e);
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            reply = path.endsWith(".ashx") ? Reply.legacy(false, msg) : Reply.fail(msg);
        }
        reply.send(ex);
    }

    /** schema.sql, then seed.sql, then every other stubserver/*.sql by name (helpers add their own files). */
    private void loadSql() throws Exception {
        List<String> files = new ArrayList<>(list("stubserver", ".sql"));
        files.remove("schema.sql");
        files.remove("seed.sql");
        files.add(0, "seed.sql");
        files.add(0, "schema.sql");
        try (Connection c = db.connect(); Statement s = c.createStatement()) {
            for (String f : files) {
                s.execute("RUNSCRIPT FROM 'classpath:/stubserver/" + f + "' CHARSET 'UTF-8'");
            }
        }
    }

    private static List<Endpoints> discoverEndpoints() throws Exception {
        List<Endpoints> found = new ArrayList<>();
        for (String f : list("stubserver", ".class")) {
            if (f.contains("$")) {
                continue;
            }
            Class<?> c = Class.forName("stubserver." + f.substring(0, f.length() - ".class".length()));
            if (Endpoints.class.isAssignableFrom(c) && !c.isInterface()) {
                found.add((Endpoints) c.getDeclaredConstructor().newInstance());
            }
        }
        return found;
    }

    /** Names of the files with the given ending directly under a class-path directory, sorted. */
    static List<String> list(String dir, String suffix) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = StubServer.class.getClassLoader().getResources(dir);
        for (URL u : Collections.list(roots)) {
            if ("file".equals(u.getProtocol())) {
                String[] fs = new File(URLDecoder.decode(u.getPath(), StandardCharsets.UTF_8.name())).list();
                for (String f : fs == null ? new String[0] : fs) {
                    if (f.endsWith(suffix)) {
                        names.add(f);
                    }
                }
            } else if ("jar".equals(u.getProtocol())) {
                for (JarEntry e : Collections.list(((JarURLConnection) u.openConnection()).getJarFile().entries())) {
                    String n = e.getName();
                    if (n.startsWith(dir + "/") && n.endsWith(suffix) && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(dir.length() + 1));
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }
}
