/*
 * Stand-in server (see StubServer): answers. ok()/fail() give the app's envelope
 * {Success, Code, UserCode, Message, Result} in exactly that case; legacy() gives the .ashx handlers'
 * {success, message}; json() any other JSON; bytes() a file.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    static final ObjectMapper JSON = new ObjectMapper();

    private int status = 200;
    private final String contentType;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(String contentType, byte[] body) {
        this.contentType = contentType;
        this.body = body;
    }

    /** Success envelope; result is an object, a list, a string where the app decodes one, or null. */
    public static Reply ok(Object result) {
        return envelope(true, "Success", "-1", "", result);
    }

    /** Failure envelope with a message. */
    public static Reply fail(String message) {
        return envelope(false, "Fail", "", message, null);
    }

    /** Failure envelope with a user code the app reacts to (e.g. "ShowChangePassword"). */
    public static Reply fail(String userCode, String message) {
        return envelope(false, "Fail", userCode, message, null);
    }

    public static Reply envelope(boolean success, String code, String userCode, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", success);
        m.put("Code", code);
        m.put("UserCode", userCode);
        m.put("Message", message);
        m.put("Result", result);
        return json(m);
    }

    /** The older .ashx handlers' answer {success, message}. */
    public static Reply legacy(boolean success, String message) {
        return json(map("success", success, "message", message));
    }

    /** Any JSON value as the whole body. */
    public static Reply json(Object value) {
        try {
            return new Reply("application/json; charset=utf-8", JSON.writeValueAsBytes(value));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Reply text(String text) {
        return new Reply("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** File bytes; with a file name, sent as an attachment (Content-Disposition: attachment; filename=...). */
    public static Reply bytes(String contentType, byte[] data, String fileName) {
        Reply r = new Reply(contentType, data);
        if (fileName != null) {
            r.header("Content-Disposition", "attachment; filename=" + fileName);
        }
        return r;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Reply status(int status) {
        this.status = status;
        return this;
    }

    void send(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Ordered map from alternating keys and values, for building results: map("IsUpdate", true). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
