/*
 * Checks the request classes behind the import/export, report and message controls against a local
 * StubServer, started before each test with AjaxInfo pointed at it and stopped afterwards. Import
 * and export exchange tab-separated text files named .xls in the external storage Download folder,
 * which setup creates. Results are verified through the returned envelopes, the files written to
 * disk and the server's database tables.
 */
package com.ixvenex.oba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.ixvenex.oba.api.DRORequest;
import com.ixvenex.oba.api.DataImportExportRequest;
import com.ixvenex.oba.api.MessageRequest;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.OBADieFileDefVo;
import com.ixvenex.utility.SPUtil;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** Import / export and reports, messages: the requests the function controls make. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndMessagesTest {

    private StubServer server;
    /**
     * The test reads exported files from this folder and writes import sheets into it.
     */
    private final File download = new File(Environment.getExternalStorageDirectory(), "Download");

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AjaxInfo.setAjax(server.baseUrl());
        // The result of mkdirs is ignored because the folder may already exist.
        download.mkdirs(); // as on a device
    }

    @After
    public void stop() {
        AjaxInfo.setAjax("");
        server.stop();
    }

    @Test
    public void importAndExport() throws Exception {
        assertEquals("I", DataImportExportRequest.getImportExportType("IE_ITEM_IN").getResult().getIeType());
        // An unknown import/export code yields a failed envelope, not an exception.
        assertFalse(DataImportExportRequest.getImportExportType("NONE").isSuccess());
        List<OBADieFileDefVo> files = DataImportExportRequest.getDieFileDef("ADMIN", "IE_ITEM_IN").getResult();
        assertEquals("ITEM", files.get(0).getDieNo());
        assertEquals("物料", files.get(0).getDieName());

        // The template is saved in Download under the given name plus .xls.
        DataImportExportRequest.getExportTemplate("物料模板", "ITEM");
        String template = read(new File(download, "物料模板.xls"));
        // The template is just the header row: tab-separated column names ending in CRLF.
        assertEquals("ITEM_CODE\tITEM_NAME\tQTY\r\n", template);

        File sheet = new File(download, "items.xls");
        // Header plus two data rows, so the import is expected to report exactly 2 rows.
        Files.write(sheet.toPath(), (template + "IT0100\t垫圈 M8\t50\r\nIT0101\t垫圈 M10\t20\r\n").getBytes(StandardCharsets.UTF_8));
        List<Object> answer = new CopyOnWriteArrayList<>();
        // The import answers asynchronously; the callback's values go into a thread-safe list.
        DataImportExportRequest.exeImport("IE_ITEM_IN", "ITEM", "", "", "W1", "", sheet.getPath(), obj -> answer.addAll(java.util.Arrays.asList(obj)));
        // Waits up to 250 × 20 ms = 5 s for the answer.
        for (int i = 0; i < 250 && answer.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("导入 2 行", new JSONObject((String) answer.get(0)).getString("Message"));
        assertEquals("垫圈 M10", server.db().scalar("SELECT ITEM_NAME FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0101'"));

        // The file is read right after this call with a null callback, so it must already be
        // written when the call returns. It is named after the die, ITEM.xls.
        DataImportExportRequest.exeExport("IE_ITEM_OUT", "ITEM", "", "", "W1", "", null);
        String exported = read(new File(download, "ITEM.xls"));
        // The export must start with the header and the seeded IT0001 row, and it must also
        // contain a row added by the import above.
        assertTrue(exported, exported.startsWith("ITEM_CODE\tITEM_NAME\tQTY\r\nIT0001\t螺栓 M8\t"));
        assertTrue(exported, exported.contains("IT0100\t垫圈 M8\t50"));
    }

    @Test
    public void reportIsSavedAsHtml() throws Exception {
        // TargetUrl is relative, so the caller has to prefix it with the server address.
        String url = DRORequest.saveToStream("SAD_ITEM", "1", "SELECT ITEM_CODE, ITEM_NAME FROM DEMO_ITEM ORDER BY ITEM_CODE")
                .getResult().getTargetUrl();
        assertTrue(url, url.startsWith("DRO/Html?id="));
        // the DRO control loads it from the server's address: http://host:port/ + TargetUrl
        String html = WebRequest.HTTP.get("http://127.0.0.1:" + server.port() + "/" + url, new HashMap<>(), null).getResponseAsString();
        assertTrue(html, html.contains("<th>ITEM_CODE</th>") && html.contains("<td>螺栓 M8</td>"));
        // SQL against a missing table gives a failed envelope.
        assertFalse(DRORequest.saveToStream("SAD_ITEM", "1", "SELECT * FROM NO_TABLE").isSuccess());
    }

    @Test
    public void messageGoesToTheMessagePlatform() throws Exception {
        HashMap<String, String> extra = new HashMap<>();
        // This entry has the same key as the positional content argument, and it must win.
        extra.put("content", "今日停线检修（更正）");
        ApiResponse<Void> sent = MessageRequest.publish(server.baseUrl() + "/Demo/Publish", "", "ADMIN", "NOTICE", "U002", "", "",
                "今日停线检修", "停线", "N", "Y", "N", "N", "N", extra);
        assertTrue(sent.isSuccess());
        assertEquals("the caller's extras come last", "今日停线检修（更正）",
                server.db().scalar("SELECT CONTENT FROM MESSAGE_PUBLISH_LOG WHERE TOPIC = 'NOTICE' AND USER_IDS = 'U002'"));
        // Posting to a path with no platform behind it must return a failure, not throw.
        assertFalse(MessageRequest.publish(server.baseUrl() + "/No/Platform", "", "ADMIN", "NOTICE", "U002", "", "", "x", "x",
                "N", "Y", "N", "N", "N", null).isSuccess());
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** The message names the platform of the settings as its platform, and the client type as its client type. */
    @Test
    public void messageCarriesThePlatformSetting() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SPUtil.setString(app, ClientSetting.PREF_KEY_PLATFORM, "WMS");
        // ClientSetting is reloaded after the preference change so that the new platform appears
        // in what publish sends.
        ClientSetting.invalidate(PreferenceManager.getDefaultSharedPreferences(app), app);
        MessageRequest.publish(server.baseUrl() + "/Demo/Echo", "", "ADMIN", "NOTICE", "U002", "", "", "x", "x",
                "N", "Y", "N", "N", "N", null);
        // The echo endpoint logs the request parameters as JSON, which allows the sent fields to
        // be inspected.
        JSONObject sent = new JSONObject(server.db().scalar("SELECT PARAMS FROM WEB_REQUEST_LOG"));
        // The platform comes from the preference just set, and clientType MBL comes from the
        // settings.
        assertEquals("WMS MBL", sent.getString("platform") + " " + sent.getString("clientType"));
    }
}
