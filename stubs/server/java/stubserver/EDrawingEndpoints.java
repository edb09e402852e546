/*
 * Stand-in server (see StubServer): the eDrawing image server that the FTP view (FtpViewActivity) talks to at the
 * app's eDrawing server setting; a renderer, so a plain stand-in. GET <host>/?operation=... beginSession (fileNo,
 * screenSize "width,height") opens a view of the file with a row in DEMO_FILE and answers {success, sessionId,
 * allowTranslate, allowZoom}; translate (offsetX, offsetY) moves it, zoom (lenFrom, lenTo) scales it by
 * lenTo / lenFrom; getImage answers a grey PNG of the screen's size with the file's sheet drawn as a dark frame at
 * the session's offset and scale; endSession closes the session. Other answers are {success: false, message}.
 */
package stubserver;

import static stubserver.Reply.map;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EDrawingEndpoints implements Endpoints {

    /** An open view: screen size, sheet offset from the centre and scale. */
    private static final class View {
        int width;
        int height;
        float offsetX;
        float offsetY;
        float scale = 1;
    }

    private final Map<String, View> sessions = new ConcurrentHashMap<>();

    @Override
    public void register(Routes routes) {
        routes.op("/", "beginSession", req -> {
            if (req.db().row("SELECT FILE_NO FROM DEMO_FILE WHERE FILE_NO = ?", req.param("fileNo")) == null) {
                return Reply.json(map("success", false, "message", "文件不存在: " + req.param("fileNo")));
            }
            String[] size = req.param("screenSize", "720,1280").split(",");
            View view = new View();
            view.width = Math.min(Integer.parseInt(size[0].trim()), 2048);
            view.height = Math.min(Integer.parseInt(size[1].trim()), 2048);
            String id = UUID.randomUUID().toString();
            sessions.put(id, view);
            return Reply.json(map("success", true, "sessionId", id, "allowTranslate", true, "allowZoom", true));
        });
        routes.op("/", "translate", req -> change(req, view -> {
            view.offsetX += Float.parseFloat(req.param("offsetX"));
            view.offsetY += Float.parseFloat(req.param("offsetY"));
        }));
        routes.op("/", "zoom", req -> change(req, view ->
                view.scale *= Float.parseFloat(req.param("lenTo")) / Float.parseFloat(req.param("lenFrom"))));
        routes.op("/", "endSession", req -> sessions.remove(req.param("sessionId", "")) == null
                ? Reply.json(map("success", false, "message", "no session")) : Reply.json(map("success", true)));
        routes.op("/", "getImage", req -> {
            View view = sessions.get(req.param("sessionId", ""));
            return view == null ? Reply.json(map("success", false, "message", "no session"))
                    : Reply.bytes("image/png", png(view), "drawing.png");
        });
    }

    private Reply change(Req req, java.util.function.Consumer<View> change) {
        View view = sessions.get(req.param("sessionId", ""));
        if (view == null) {
            return Reply.json(map("success", false, "message", "no session"));
        }
        change.accept(view);
        return Reply.json(map("success", true));
    }

    /** The sheet: half the screen's width at scale 1, A4-like, a frame 4 px wide, centred plus the offset. */
    private static byte[] png(View v) throws Exception {
        float w = v.width / 2f * v.scale;
        float h = w * 1.414f;
        float left = v.width / 2f + v.offsetX - w / 2;
        float top = v.height / 2f + v.offsetY - h / 2;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < v.height; y++) {
            raw.write(0);
            for (int x = 0; x < v.width; x++) {
                boolean inside = x >= left && x < left + w && y >= top && y < top + h;
                boolean border = inside && (x < left + 4 || x >= left + w - 4 || y < top + 4 || y >= top + h - 4);
                raw.write(border ? 40 : inside ? 255 : 200);
            }
        }
        return PrintEndpoints.greyPng(v.width, v.height, raw);
    }
}
