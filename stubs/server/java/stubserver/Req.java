/*
 * Stand-in server (see StubServer): one request. Parameters come from the query string and from the body,
 * whichever the app sent: a form (x-www-form-urlencoded), a JSON object or multipart fields and files.
 * Names are looked up without case, as the app spells some of them differently (platform / platForm).
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** A file part of a multipart request. */
    public static final class Upload {
        public final String fileName;
        public final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private final String method;
    private final String path;
    private final Db db;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private JsonNode json;

    private Req(HttpExchange ex, String path, Db db) {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.db = db;
    }

    static Req read(HttpExchange ex, String path, Db db) throws IOException {
        Req r = new Req(ex, path, db);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.contains("multipart/form-data")) {
            r.multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json")) {
            r.json = Reply.JSON.readTree(body);
            for (Iterator<Map.Entry<String, JsonNode>> it = r.json.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                JsonNode v = e.getValue();
                r.params.put(e.getKey(), v.isNull() ? null : v.isValueNode() ? v.asText() : v.toString());
            }
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** The parameter, or null when the request has none of that name. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or def when it is absent or blank. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : v;
    }

    public Map<String, String> params() {
        return params;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    public Map<String, Upload> files() {
        return files;
    }

    /** The JSON body (for JSON posts), else null. */
    public JsonNode json() {
        return json;
    }

    public String method() {
        return method;
    }

    /** The normalized path, e.g. "/auth/logon". */
    public String path() {
        return path;
    }

    public Db db() {
        return db;
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            if (!k.isEmpty()) {
                params.put(k, v);
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head);
            Matcher f = FILENAME.matcher(head);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                files.put(name, new Upload(f.group(1), data));
            } else {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
