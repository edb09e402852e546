/*
 * Stand-in server (see StubServer): the route table, path -> handler. Paths are given without the "/api"
 * base and matched without case and without a trailing slash, whatever the method (GET or POST).
 * Legacy .ashx handlers may be split per "operation" parameter with op().
 */
package stubserver;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Routes {

    /** One endpoint: reads the request, does the work, answers. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private final Map<String, Handler> table = new ConcurrentHashMap<>();

    /** e.g. add("/Auth/Logon", req -> ...). */
    public void add(String path, Handler handler) {
        put(normalize(path), handler);
    }

    /** A handler for one operation of a legacy handler, e.g. op("/Shell.ashx", "getPSD", req -> ...). */
    public void op(String path, String operation, Handler handler) {
        put(normalize(path) + "#" + operation.toLowerCase(Locale.ROOT), handler);
    }

    private void put(String key, Handler handler) {
        if (table.put(key, handler) != null) {
            System.err.println("stubserver: endpoint " + key + " registered twice; the later one wins");
        }
    }

    Handler find(String path, String operation) {
        if (operation != null) {
            Handler h = table.get(path + "#" + operation.toLowerCase(Locale.ROOT));
            if (h != null) {
                return h;
            }
        }
        return table.get(path);
    }

    /** "/api/DataService/ExecuteQuery/" -> "/dataservice/executequery". */
    static String normalize(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        if (p.startsWith("/api/") || p.equals("/api")) {
            p = p.substring(4);
        }
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
