/*
 * Stand-in server (see StubServer): files. /fileupdown/upload keeps a file (sent in chunks under one
 * breakPointId, appended in order) in FILE_STORE and answers ResultVo {ReturnValue: {FileId}};
 * /fileupdown/download answers it (rangeStart..rangeEnd when given). /Resources/UploadFileNew runs the app's
 * SQL with {FILE_BYTES}, {FILE_NAME}, {FILE_SIZE}, {FILE_DIR}, {FILE_SHORTNAME}, {FILE_EXTENSION} bound from the
 * file (UpdateSql when UploadOverwriteCheckSql, its placeholders bound the same way, counts a row or there is no
 * InsertSql, else InsertSql);
 * /Resources/ObaUpload runs Sql with the file bound to each ? (UpdateType blob: bytes, else its Base64 text);
 * /Resources/DownloadNew answers the first column of selectFileSql's first row as the file.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Reply.map;

public final class FileEndpoints implements Endpoints {

    private static final Pattern FILE_PLACEHOLDER =
            Pattern.compile("\\{(FILE_BYTES|FILE_NAME|FILE_SIZE|FILE_DIR|FILE_SHORTNAME|FILE_EXTENSION)\\}", Pattern.CASE_INSENSITIVE);

    @Override
    public void register(Routes routes) {
        routes.add("/fileupdown/upload", FileEndpoints::upload);
        routes.add("/fileupdown/download", req -> {
            Map<String, Object> f = req.db().row("SELECT FILE_NAME FROM FILE_STORE WHERE FILE_ID = ?", req.param("FileID"));
            if (f == null) {
                return Reply.fail("文件不存在: " + req.param("FileID"));
            }
            byte[] data = req.db().bytes("SELECT CONTENT FROM FILE_STORE WHERE FILE_ID = ?", req.param("FileID"));
            int start = Integer.parseInt(req.param("rangeStart", "0"));
            int end = Integer.parseInt(req.param("rangeEnd", String.valueOf(data.length - 1)));
            data = Arrays.copyOfRange(data, Math.min(start, data.length), Math.min(end + 1, data.length));
            return Reply.bytes("application/octet-stream", data, (String) f.get("FILE_NAME"));
        });
        routes.add("/Resources/UploadFileNew", req -> {
            Req.Upload file = req.file("Files");
            if (file == null) {
                return Reply.fail("没有上传文件");
            }
            String check = req.param("UploadOverwriteCheckSql", "");
            boolean exists = !check.isEmpty() && Integer.parseInt(req.db().scalar(
                    FILE_PLACEHOLDER.matcher(check).replaceAll("?"), fileValues(check, file, req.param("dir", "")))) > 0;
            String sql = exists || req.param("InsertSql", "").isEmpty() ? req.param("UpdateSql") : req.param("InsertSql");
            int count = req.db().update(FILE_PLACEHOLDER.matcher(sql).replaceAll("?"), fileValues(sql, file, req.param("dir", "")));
            return Reply.envelope(true, "Success", "-1", "上传成功", map("Count", count));
        });
        routes.add("/Resources/ObaUpload", req -> {
            Req.Upload file = req.file("Files");
            if (file == null) {
                return Reply.fail("没有上传文件");
            }
            Object content = "blob".equalsIgnoreCase(req.param("UpdateType", "clob")) ? file.data
                    : Base64.getEncoder().encodeToString(file.data);
            String sql = FILE_PLACEHOLDER.matcher(req.param("Sql")).replaceAll("?");
            Object[] args = new Object[sql.length() - sql.replace("?", "").length()];
            Arrays.fill(args, content);
            int count = req.db().update(sql, args);
            return count == 0 ? Reply.fail("没有更新任何记录") : Reply.envelope(true, "Success", "-1", "上传成功", map("Count", count));
        });
        routes.add("/Resources/DownloadNew", req -> {
            Map<String, Object> row = req.db().row(req.param("selectFileSql"));
            Object v = row == null || row.isEmpty() ? null : row.values().iterator().next();
            if (v == null) {
                return Reply.fail("文件不存在");
            }
            String name = req.param("newFileName", req.param("fileName", "download"));
            byte[] data = isBinary(req, v) ? Base64.getDecoder().decode((String) v) : Db.text(v).getBytes(StandardCharsets.UTF_8);
            return Reply.bytes("application/octet-stream", data, name);
        });
    }

    /** Db answers BLOB columns as Base64 text; the column's type tells them from text. */
    @SuppressWarnings("unchecked")
    private static boolean isBinary(Req req, Object v) throws Exception {
        List<Map<String, Object>> fields = (List<Map<String, Object>>) req.db().schema(req.param("selectFileSql")).get("Fields");
        return !fields.isEmpty() && "Byte[]".equals(fields.get(0).get("Type")) && v instanceof String;
    }

    /** The file's values for the placeholders of sql, in their order. */
    private static Object[] fileValues(String sql, Req.Upload file, String dir) {
        List<Object> args = new ArrayList<>();
        Matcher m = FILE_PLACEHOLDER.matcher(sql);
        while (m.find()) {
            args.add(fileValue(m.group(1).toUpperCase(), file, dir));
        }
        return args.toArray();
    }

    private static Object fileValue(String name, Req.Upload file, String dir) {
        int dot = file.fileName.lastIndexOf('.');
        switch (name) {
            case "FILE_BYTES": return file.data;
            case "FILE_NAME": return file.fileName;
            case "FILE_SIZE": return file.data.length;
            case "FILE_DIR": return dir;
            case "FILE_SHORTNAME": return dot < 0 ? file.fileName : file.fileName.substring(0, dot);
            default: return dot < 0 ? "" : file.fileName.substring(dot + 1);
        }
    }

    private static Reply upload(Req req) throws Exception {
        Req.Upload file = req.file("Files");
        if (file == null) {
            return Reply.fail("没有上传文件");
        }
        String breakPoint = req.param("breakPointId", "");
        int chunkIndex = Integer.parseInt(req.param("chunkIndex", "0"));
        String id = breakPoint.isEmpty() || chunkIndex == 0 ? null
                : req.db().scalar("SELECT FILE_ID FROM FILE_STORE WHERE BREAK_POINT_ID = ?", breakPoint);
        if (id == null) {
            id = req.db().scalar("SELECT FILE_STORE_SEQ.NEXTVAL FROM DUAL");
            req.db().update("INSERT INTO FILE_STORE (FILE_ID, FILE_NAME, DIR_PATH, BREAK_POINT_ID, CHUNK_COUNT, CHUNKS_DONE, CONTENT)"
                    + " VALUES (?, ?, ?, ?, ?, 1, ?)", Long.valueOf(id), req.param("FileName", file.fileName),
                    req.param("DirPath", ""), breakPoint, Integer.valueOf(req.param("chunkCount", "1")), file.data);
        } else {
            byte[] before = req.db().bytes("SELECT CONTENT FROM FILE_STORE WHERE FILE_ID = ?", id);
            byte[] all = Arrays.copyOf(before, before.length + file.data.length);
            System.arraycopy(file.data, 0, all, before.length, file.data.length);
            req.db().update("UPDATE FILE_STORE SET CONTENT = ?, CHUNKS_DONE = CHUNKS_DONE + 1 WHERE FILE_ID = ?", all, id);
        }
        return Reply.ok(map("Params", List.of(map("ParamId", "FileId", "ParamValue", id)), "ReturnValue", map("FileId", id)));
    }
}
