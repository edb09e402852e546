/*
 * Stand-in server (see StubServer): materials, resources and icons: /Resources/CheckResourceVersion,
 * GetResourceItems, GetResource, GetImage, GetSvgIcon, Download, DownLoadResource, DownLoadIconFontList.
 * File contents travel Base64-encoded as "clobs". GetImage runs the SQL the app sends (ResourceString) and answers
 * the first column of its first row (an image's bytes).
 */
package stubserver;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

public final class ResourceEndpoints implements Endpoints {

    /** The app lists its materials as [{resid:'A',updatetime:'T'}] (single quotes, bare names). */
    private static final ObjectMapper LENIENT = new ObjectMapper()
            .configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)
            .configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

    @Override
    public void register(Routes routes) {
        routes.add("/Resources/CheckResourceVersion", ResourceEndpoints::checkResourceVersion);
        routes.add("/Resources/GetResource", ResourceEndpoints::material);
        routes.add("/Resources/GetImage", req -> {
            byte[] image = req.db().bytes(req.param("ResourceString"));
            return image == null ? Reply.fail("图片不存在") : Reply.ok(map("clobs", Base64.getEncoder().encodeToString(image)));
        });
        routes.add("/Resources/GetSvgIcon", req -> {
            String path = req.db().scalar("SELECT PATH_DATA FROM SYS_SVG_ICON WHERE ICON_ID = ?", req.param("IconId"));
            return path == null ? Reply.fail("图标不存在: " + req.param("IconId")) : Reply.ok(map("clobs", path));
        });
        routes.add("/Resources/GetResourceItems", req -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> r : req.db().rows("SELECT RESOURCE_ID, RESOURCE_NAME, RES_VERSION, RES_TYPE_ID,"
                    + " RES_REL_PATH FROM SYS_RESOURCE WHERE RES_TYPE_ID = NVL(?, RES_TYPE_ID) ORDER BY RESOURCE_ID",
                    req.param("resTypeID"))) {
                items.add(map("ResourceId", r.get("RESOURCE_ID"), "ResourceName", r.get("RESOURCE_NAME"),
                        "ResVersion", r.get("RES_VERSION"),
                        "ResourceType", map("ResTypeId", r.get("RES_TYPE_ID"), "ResRelPath", r.get("RES_REL_PATH"))));
            }
            return Reply.ok(items);
        });
        routes.add("/Resources/DownLoadResource", req -> {
            byte[] data = req.db().bytes("SELECT CONTENT FROM SYS_RESOURCE WHERE RESOURCE_ID = ? OR (? IS NULL AND RESOURCE_NAME = ?)",
                    req.param("ResourceId"), req.param("ResourceId"), req.param("ResName"));
            return data == null ? Reply.fail("资源不存在: " + req.param("ResName"))
                    : Reply.ok(map("clobs", Base64.getEncoder().encodeToString(data)));
        });
        routes.add("/Resources/DownLoadIconFontList", req -> Reply.ok(req.db().table(
                "SELECT ICON_ID, ICON_NUM, ICON_CODE, ICON_NAME, ISFILL, SOURCE_FILE FROM SYS_ICONFONT ORDER BY ICON_ID")));
        routes.add("/Resources/Download", ResourceEndpoints::download);
    }

    /** updateList: the materials the client lacks or holds in an older version (update times yyyyMMddHHmmss). */
    private static Reply checkResourceVersion(Req req) throws Exception {
        Map<String, String> client = new HashMap<>();
        String res = req.param("res", "");
        if (!res.trim().isEmpty()) {
            for (JsonNode n : LENIENT.readTree(res)) {
                String id = n.has("resid") ? n.get("resid").asText() : n.path("psdid").asText();
                client.put(id, n.path("updatetime").asText(""));
            }
        }
        List<Object> updates = new ArrayList<>();
        for (Map<String, Object> m : req.db().rows("SELECT IFMID, VERSION, CONTENT_STYLE, UPDATE_TIME FROM SYS_MATERIAL ORDER BY IFMID")) {
            String have = client.get((String) m.get("IFMID"));
            String time = String.valueOf(m.get("UPDATE_TIME"));
            if (have == null || have.isEmpty() || have.compareTo(time) < 0) {
                updates.add(map("resId", m.get("IFMID"), "psdid", m.get("IFMID"), "version", m.get("VERSION"),
                        "contentStyle", m.get("CONTENT_STYLE"), "updateTime", time));
            }
        }
        return Reply.ok(map("updateList", updates));
    }

    /** A material by id (ResourceString): {header: its content style, clobs: Base64 content}. */
    private static Reply material(Req req) throws Exception {
        String id = req.param("ResourceString");
        Map<String, Object> m = req.db().row("SELECT CONTENT_STYLE FROM SYS_MATERIAL WHERE IFMID = ?", id);
        if (m == null) {
            return Reply.fail("资源不存在: " + id);
        }
        byte[] data = req.db().bytes("SELECT CONTENT FROM SYS_MATERIAL WHERE IFMID = ?", id);
        return Reply.ok(map("header", m.get("CONTENT_STYLE"), "clobs", Base64.getEncoder().encodeToString(data)));
    }

    /** Runs DownloadSQL; the first row's FileNameCol names the file, its FileContentCol is the content. */
    @SuppressWarnings("unchecked")
    private static Reply download(Req req) throws Exception {
        Map<String, Object> t = req.db().table(req.param("DownloadSQL"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) t.get("Value");
        if (rows.isEmpty()) {
            return Reply.fail("没有可下载的文件");
        }
        Map<String, Object> row = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        row.putAll(rows.get(0));
        String contentCol = req.param("FileContentCol");
        boolean binary = false;
        for (Map<String, Object> f : (List<Map<String, Object>>) t.get("Fields")) {
            binary |= String.valueOf(f.get("Name")).equalsIgnoreCase(contentCol) && "Byte[]".equals(f.get("Type"));
        }
        Object content = row.get(contentCol);
        String clobs = content == null ? "" : binary ? (String) content
                : Base64.getEncoder().encodeToString(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        return Reply.ok(map("clobs", clobs))
                .header("Content-Disposition", "attachment; filename=" + row.get(req.param("FileNameCol")));
    }
}
