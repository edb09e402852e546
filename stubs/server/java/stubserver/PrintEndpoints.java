/*
 * Stand-in server (see StubServer): printing on the server. /Print/GetPDF and /Print/GetImage lay out a print
 * template of SYSPO_PRINTDEF / SYSPO_PRINTDETAIL over its data (the template's SQL, or Sql when its SQLType is 1,
 * with ?PARAM? replaced from Parameters [{ParamId, ParamValue}]): a PDF with one page per data row (its report
 * name and "label: value" lines), or a zip of one PNG per data row (a Code128 barcode of the row's first field).
 * No data or no template answers {Message}.
 */
package stubserver;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.Reply.map;

public final class PrintEndpoints implements Endpoints {

    private static final ObjectMapper LENIENT = new ObjectMapper().configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

    @Override
    public void register(Routes routes) {
        routes.add("/Print/GetPDF", req -> {
            Layout layout = layout(req);
            return layout.error != null ? Reply.json(map("Message", layout.error))
                    : Reply.bytes("application/pdf", pdf(layout), layout.type + ".pdf");
        });
        routes.add("/Print/GetImage", req -> {
            Layout layout = layout(req);
            if (layout.error != null) {
                return Reply.json(map("Message", layout.error));
            }
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                for (int i = 0; i < layout.rows.size(); i++) {
                    out.putNextEntry(new ZipEntry(layout.type + "_" + (i + 1) + ".png"));
                    out.write(barcodePng(Db.text(layout.rows.get(i).values().iterator().next())));
                    out.closeEntry();
                }
            }
            return Reply.bytes("application/zip", zip.toByteArray(), layout.type + ".zip");
        });
    }

    private static final class Layout {
        String type;
        String error;
        String reportName;
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> details = new ArrayList<>();
    }

    private static Layout layout(Req req) throws Exception {
        Layout l = new Layout();
        l.type = req.param("PrintType", "");
        Map<String, Object> def = req.db().row("SELECT SQLTYPE, REPORTNAME, SQL FROM SYSPO_PRINTDEF WHERE PRINTTYPE = ?", l.type);
        if (def == null) {
            l.error = "打印类型不存在: " + l.type;
            return l;
        }
        l.reportName = Db.text(def.get("REPORTNAME"));
        String sql = "1".equals(def.get("SQLTYPE")) || "true".equalsIgnoreCase(Db.text(def.get("SQLTYPE")))
                ? req.param("Sql", "") : Db.text(def.get("SQL"));
        String parameters = req.param("Parameters", "[]");
        if (parameters.startsWith("%")) {
            parameters = URLDecoder.decode(parameters, "UTF-8");
        }
        for (JsonNode p : LENIENT.readTree(parameters)) {
            sql = sql.replace("?" + p.path("ParamId").asText() + "?", p.path("ParamValue").asText().replace("'", "''"));
        }
        l.rows = req.db().rows(sql);
        l.details = req.db().rows("SELECT FIELDNAME, FIELDCNAME FROM SYSPO_PRINTDETAIL WHERE PRINTTYPE = ?"
                + " AND FMMODE = '0' ORDER BY LISTORDER", l.type);
        if (l.rows.isEmpty()) {
            l.error = "打印数据为空";
        }
        return l;
    }

    /** One A4 page per row; text in the PDF's built-in Chinese font (STSong-Light, UCS-2 codes). */
    private static byte[] pdf(Layout l) throws Exception {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe)"
                + " /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>");
        objects.add("<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0"
                + " /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>");
        StringBuilder kids = new StringBuilder();
        for (Map<String, Object> row : l.rows) {
            StringBuilder text = new StringBuilder("BT /F1 18 Tf 50 790 Td " + hex(l.reportName) + " Tj /F1 12 Tf");
            for (Map<String, Object> d : l.details) {
                Object value = null;
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    value = e.getKey().equalsIgnoreCase(Db.text(d.get("FIELDNAME"))) ? e.getValue() : value;
                }
                text.append(" 0 -24 Td ").append(hex(d.get("FIELDCNAME") + ": " + (value == null ? "" : Db.text(value)))).append(" Tj");
            }
            String content = text.append(" ET").toString();
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
                    + " /Contents " + (objects.size()) + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + l.rows.size() + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String hex(String text) {
        StringBuilder h = new StringBuilder("<");
        for (char c : String.valueOf(text).toCharArray()) {
            h.append(String.format("%04X", (int) c));
        }
        return h.append(">").toString();
    }

    /** A 576 x 120 grey PNG with the value's Code128 barcode. */
    private static byte[] barcodePng(String value) throws Exception {
        BitMatrix m = new Code128Writer().encode(value, BarcodeFormat.CODE_128, 576, 120);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < m.getHeight(); y++) {
            raw.write(0);
            for (int x = 0; x < m.getWidth(); x++) {
                raw.write(m.get(x, y) ? 0 : 255);
            }
        }
        return greyPng(m.getWidth(), m.getHeight(), raw);
    }

    /** An 8-bit grey PNG of the given rows (each a filter byte 0, then one byte per pixel). */
    static byte[] greyPng(int width, int height, ByteArrayOutputStream raw) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(int4(width));
        header.write(int4(height));
        header.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
            raw.writeTo(z);
        }
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(int4(data.length));
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
