/*
 * Stand-in server (see StubServer): data import / export and reports. /DataImportExport/GetImportExportType
 * and GetDieFileDef read SYS_IE / SYS_IE_FILE; Export answers the table's COLUMNS as tab-separated text
 * (first line the names), ExportTemplate only the names (file name URL-encoded); Import inserts the lines of such a file into the table.
 * /DRO/SaveToHtml runs the report's SQL, keeps it as an HTML table and answers {TargetUrl}: DRO/Html?id=<n>, a path
 * relative to the server's root (the app loads http://<server>:<port>/ + TargetUrl).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

public final class ReportEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/DataImportExport/GetImportExportType", req -> {
            Map<String, Object> ie = req.db().row("SELECT IETYPE FROM SYS_IE WHERE IEID = ?", req.param("IEID"));
            return ie == null ? Reply.fail("数导系统号不存在: " + req.param("IEID")) : Reply.ok(map("IEType", ie.get("IETYPE")));
        });
        routes.add("/DataImportExport/GetDieFileDef", req -> Reply.ok(req.db().rows(
                "SELECT DIENO AS \"DieNo\", DIENAME AS \"DieName\" FROM SYS_IE_FILE WHERE IEID = ? ORDER BY DIENO", req.param("IEID"))));
        routes.add("/DataImportExport/Export", req -> {
            Map<String, Object> ie = ie(req);
            StringBuilder text = new StringBuilder(String.join("\t", columns(ie))).append("\r\n");
            for (Map<String, Object> row : req.db().rows("SELECT " + ie.get("COLUMNS") + " FROM " + ie.get("TABLE_NAME")
                    + " ORDER BY 1")) {
                List<String> cells = new ArrayList<>();
                for (Object v : row.values()) {
                    cells.add(v == null ? "" : Db.text(v));
                }
                text.append(String.join("\t", cells)).append("\r\n");
            }
            return Reply.bytes("application/vnd.ms-excel", text.toString().getBytes(StandardCharsets.UTF_8),
                    req.param("DIENo", "export"));
        });
        routes.add("/DataImportExport/ExportTemplate", req -> {
            Map<String, Object> ie = req.db().row("SELECT I.* FROM SYS_IE I JOIN SYS_IE_FILE F ON F.IEID = I.IEID"
                    + " WHERE F.DIENO = ? AND I.IETYPE = 'I'", req.param("DIENo"));
            if (ie == null) {
                return Reply.fail("模板不存在: " + req.param("DIENo"));
            }
            return Reply.bytes("application/vnd.ms-excel", (String.join("\t", columns(ie)) + "\r\n").getBytes(StandardCharsets.UTF_8),
                    java.net.URLEncoder.encode(req.param("FileName", "template"), "UTF-8"));
        });
        routes.add("/DataImportExport/Import", req -> {
            Map<String, Object> ie = ie(req);
            Req.Upload file = req.file("Files");
            if (file == null) {
                return Reply.fail("没有导入文件");
            }
            List<String> names = columns(ie);
            String[] lines = new String(file.data, StandardCharsets.UTF_8).split("\r?\n");
            String marks = String.join(", ", java.util.Collections.nCopies(names.size(), "?"));
            int count = 0;
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].trim().isEmpty()) {
                    Object[] values = Arrays.copyOf(lines[i].split("\t", -1), names.size(), Object[].class);
                    count += req.db().update("INSERT INTO " + ie.get("TABLE_NAME") + " (" + ie.get("COLUMNS") + ") VALUES ("
                            + marks + ")", values);
                }
            }
            return Reply.envelope(true, "Success", "-1", "导入 " + count + " 行", map("Count", count));
        });
        routes.add("/DRO/SaveToHtml", req -> {
            List<Map<String, Object>> rows = req.db().rows(req.param("Sql"));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><table border=\"1\">");
            for (int i = 0; i < rows.size(); i++) {
                if (i == 0) {
                    html.append("<tr>");
                    for (String name : rows.get(0).keySet()) {
                        html.append("<th>").append(escape(name)).append("</th>");
                    }
                    html.append("</tr>");
                }
                html.append("<tr>");
                for (Object v : rows.get(i).values()) {
                    html.append("<td>").append(v == null ? "" : escape(Db.text(v))).append("</td>");
                }
                html.append("</tr>");
            }
            String id = req.db().scalar("SELECT DRO_HTML_SEQ.NEXTVAL FROM DUAL");
            req.db().update("INSERT INTO DRO_HTML VALUES (?, ?, ?)", Long.valueOf(id), req.param("SADNo"),
                    html.append("</table></body></html>").toString());
            return Reply.ok(map("TargetUrl", "DRO/Html?id=" + id));
        });
        routes.add("/DRO/Html", req -> {
            String html = req.db().scalar("SELECT HTML FROM DRO_HTML WHERE HTML_ID = ?", req.param("id"));
            return html == null ? Reply.fail("报表不存在") : Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        });
    }

    private static Map<String, Object> ie(Req req) throws Exception {
        Map<String, Object> ie = req.db().row("SELECT * FROM SYS_IE WHERE IEID = ?", req.param("IEID"));
        if (ie == null) {
            throw new IllegalArgumentException("数导系统号不存在: " + req.param("IEID"));
        }
        return ie;
    }

    private static List<String> columns(Map<String, Object> ie) {
        return Arrays.asList(String.valueOf(ie.get("COLUMNS")).split(","));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
