/*
 * Checks one worked example or round trip for each utility: JSON mapping, three compression
 * formats, map-to-bean copying, the odd/even hex scramble, array and property helpers, event ids,
 * QR codes, colours, servlet downloads, Spring bean registration and regex escaping. Each test
 * builds its own input and compares against fixed values, so no state is shared between tests.
 */
package com.ixvenex.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixvenex.common.events.EventIdWorker;
import com.ixvenex.common.javabeans.MessageInfo;
import com.ixvenex.common.ziplib.CompressionHelper;
import com.ixvenex.common.ziplib.FastLiteZipUtils;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.core.util.BeanUtils;
import com.ixvenex.core.util.IdUtils;
import com.ixvenex.core.util.PropertyUtils;
import com.ixvenex.core.util.QRCodeUtils;
import com.ixvenex.core.util.SecureUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/** One example each of the utility libraries that no screen reaches. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void jsonUsesTheConfiguredNamingAndWritesNullsAndBlobsAsText() throws Exception {
        MessageInfo info = new MessageInfo();
        info.setTopic("SYSOBA__NOTICE");
        info.setToUsers("u1,u2");
        // The writer names properties with a capital first letter and writes unset string fields
        // as empty strings, not null.
        assertEquals("{\"Topic\":\"SYSOBA__NOTICE\",\"ToUsers\":\"u1,u2\",\"ToGroups\":\"\",\"Content\":\"\"}",
                JsonUtils.writerValueToString(info));
        // Reading matches property names without regard to case, so topic and TOGROUPS still fill
        // Topic and ToGroups.
        MessageInfo read = JsonUtils.readValueToObject("{\"topic\":\"T\",\"TOGROUPS\":\"g1\"}", MessageInfo.class);
        assertEquals("T", read.getTopic());
        assertEquals("g1", read.getToGroups());
        // Malformed JSON comes back as null instead of an exception.
        assertNull(JsonUtils.readValueToObject("{not json", MessageInfo.class));
        // A blob is written as Base64 text, so the bytes 1, 2, 3 become AQID.
        assertEquals("{\"b\":\"AQID\"}", JsonUtils.writerValueToString(Collections.singletonMap("b", new SerialBlob(new byte[]{1, 2, 3}))));
        // A clob is written as Base64 of its characters' UTF-8 bytes, not as plain text.
        assertEquals("{\"c\":\"5ZCN56ewIE0=\"}", JsonUtils.writerValueToString(Collections.singletonMap("c", new SerialClob("名称 M".toCharArray()))));
    }

    @Test
    public void compressionRoundTrips() throws Exception {
        // Each of the three formats must give back exactly the bytes it was given.
        byte[] data = "入库单 0001 入库单 0001 入库单 0001".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(data, ZipUtils.unZip(ZipUtils.zip(data)));
        assertArrayEquals(data, CompressionHelper.GetUncompressedBytesCopy(CompressionHelper.GetCompressedBytesCopy(data)));
        // FastLiteZipUtils works on a map from entry name to stream. This name carries a folder
        // and non-ASCII characters, and unzip must find it again under the same key.
        LinkedHashMap<String, ByteArrayOutputStream> files = new LinkedHashMap<>();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(data);
        files.put("a/单据.txt", file);
        ByteArrayOutputStream zip = FastLiteZipUtils.zip(files);
        assertTrue(FastLiteZipUtils.isArchiveFile(zip));
        assertArrayEquals(data, FastLiteZipUtils.unzip(zip).get("a/单据.txt").toByteArray());
    }

    @Test
    public void beansIdsAndScrambledBodies() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_name", "zs");
        map.put("login-count", 3);
        // The separator characters mark word breaks, so user_name fills userName and login-count
        // fills loginCount. The Integer 3 lands in the int field.
        Account account = BeanUtils.mapToBean(Account.class, map, new Character[]{'_', '-'});
        assertEquals("zs", account.getUserName());
        assertEquals(3, account.getLoginCount());
        assertEquals("zs", BeanUtils.clone(account).getUserName());

        byte[] body = "userId=demo&funId=A33&名称=你好".getBytes(StandardCharsets.UTF_8);
        // The body is 35 UTF-8 bytes: 22 ASCII, then two three-byte characters, an equals sign and
        // two more. So the hex form must be 70 lowercase hex digits.
        String hex = SecureUtils.swapOddEvenEncryptToHexString(body);
        assertTrue(hex.matches("[0-9a-f]+") && hex.length() == body.length * 2);
        assertArrayEquals(body, SecureUtils.swapOddEvenDecryptFromHexString(hex));

        // distinct keeps the first occurrence of each value in input order and drops the second a.
        assertArrayEquals(new String[]{"a", "b", "c"}, ArrayUtils.distinct("a", "b", "a", "c"));
        Integer[] digits = {1, 2, 3, 4, 5};
        // swap works on a copy, and swapRestore must bring back the order 1 to 5.
        assertArrayEquals(digits, com.ixvenex.core.util.ArrayUtils.swapRestore(Integer.class,
                com.ixvenex.core.util.ArrayUtils.swap(Integer.class, digits.clone())));
        assertEquals(43, IdUtils.id().length());
        // getNodeAs keeps only keys under the given prefix and strips that prefix. So key is
        // returned alone and other.x is left out.
        Map<String, Object> secret = PropertyUtils.getNodeAs(new java.io.ByteArrayInputStream(
                "ixvenex.secret.key=K1\nother.x=1".getBytes()), "ixvenex.secret");
        assertEquals("K1", secret.get("key"));
        // Dotted segments become nested maps and indexed segments become lists, so p.hosts[0] and
        // p.hosts[1] give a list of two.
        Map<String, Object> nodes = PropertyUtils.getNodeAs(new java.io.ByteArrayInputStream(
                "p.db.url=U\np.hosts[0].name=a\np.hosts[1].name=b".getBytes()), "p");
        assertEquals("U", ((Map<?, ?>) nodes.get("db")).get("url"));
        assertEquals(2, ((List<?>) nodes.get("hosts")).size());

        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 5000; i++) {
            ids.add(EventIdWorker.getInstance().nextEventId());
        }
        // A TreeSet sorts and drops duplicates, so equality with the original list proves the 5000
        // ids are unique and strictly increasing.
        List<Long> sorted = new ArrayList<>(new java.util.TreeSet<>(ids));
        assertEquals(ids, sorted);
    }

    @Test
    public void qrCodeAndColour() throws Exception {
        // ZXing reads the QR image back from its ARGB pixels, and the result must be the same
        // text.
        BufferedImage image = QRCodeUtils.createQrCode("库位A-01", 200, 200, 1, null);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        assertEquals("库位A-01", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText());
        // Parsing accepts upper-case hex and encoding writes lower case. An invalid digit gives
        // null rather than an exception.
        assertEquals("#6026ff", ColorUtil.toHexEncoding(ColorUtil.parseToColor("#6026FF")));
        assertNull(ColorUtil.parseToColor("#zz"));
    }

    @Test
    public void servletDownloadAndSpringBeans() {
        Map<String, String> headers = new HashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A dynamic proxy plays the response: it records headers and the content type in a map and
        // collects written bytes. Every other method returns null, so a method returning a
        // primitive would fail on unboxing.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{HttpServletResponse.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "addHeader": headers.put((String) args[0], (String) args[1]); return null;
                        case "setContentType": headers.put("Content-Type", (String) args[0]); return null;
                        case "getOutputStream": return new ServletOutputStream() {
                            @Override public void write(int b) { body.write(b); }
                            @Override public boolean isReady() { return true; }
                            @Override public void setWriteListener(WriteListener listener) { }
                        };
                        default: return null;
                    }
                });
        ServletUtils.downloadPDF(response, "报表 1.pdf", new byte[]{37, 80, 68, 70});
        // The file name is URL-encoded as UTF-8 with the space turned into a plus sign, and the
        // length header is the byte count, 4.
        assertEquals("attachment;filename=%E6%8A%A5%E8%A1%A8+1.pdf", headers.get("Content-Disposition"));
        assertEquals("4", headers.get("Content-Length"));
        assertEquals("application/pdf", headers.get("Content-Type"));
        assertEquals("%PDF", body.toString());
        // getContentType expects an extension, with or without the leading dot. A whole file name
        // falls back to application/octet-stream.
        assertEquals("application/octet-stream", ServletUtils.getContentType("doc.png"));
        assertEquals("image/png", ServletUtils.getContentType("png"));
        assertEquals("image/jpeg", ServletUtils.getContentType(".jpg"));

        // The context is built from SpringContextUtils itself, and try-with-resources closes it
        // after the checks.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SpringContextUtils.class)) {
            SpringContextUtils.registerBean("names", ArrayList.class);
            assertTrue(SpringContextUtils.containsBean("names"));
            assertTrue(SpringContextUtils.getBean("names") instanceof ArrayList);
            assertTrue(SpringContextUtils.isSingleton("names"));
        }
    }

    @Test
    public void escapedTextMatchesItselfAsAPattern() {
        // The escaped pattern must match its own literal text, brackets and hyphen included.
        assertTrue("库位[A]-01".matches(RegexpUtils.ecape("库位[A]-01")));
    }

    public static class Account {
        private String userName;
        private int loginCount;

        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public int getLoginCount() { return loginCount; }
        public void setLoginCount(int loginCount) { this.loginCount = loginCount; }
    }
}
