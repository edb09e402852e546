/*
 * Exercises the HTTP client layer end to end against a local StubServer that is started before
 * each test, with AjaxInfo pointed at it and ClientSetting reloaded from the default preferences.
 * The tests cover data-service SQL calls, echo requests sent as a JSON body or a query string,
 * chunked and control-driven file uploads and downloads, async callbacks, and failures such as a
 * refused connection, a 404 and an upload without a file. Each result is checked both in the reply
 * and directly in the server's database through server.db(). Async calls go through call(), which
 * polls a thread-safe list that the callback fills.
 */
package com.ixvenex.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import com.ixvenex.nerwork.api.callback.NetWorkCallBack;
import com.ixvenex.nerwork.api.exception.NetworkException;
import com.ixvenex.nerwork.api.response.LoadFileResponse;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.api.FileUpDownRequest;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ExecuteUpdateVo;
import com.ixvenex.oba.model.JSONResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.utility.string.AjaxInfo;
import com.ixvenex.utility.string.ClientSetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The HTTP layer (WebRequest.HTTP) against the stand-in server: requests, files, async calls, errors. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    /**
     * A new server is created in start() and stopped in stop() for every test.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // Sets the base address to this server's URL before any request runs.
        AjaxInfo.setAjax(server.baseUrl());
        // as the launcher does: the client settings (platform, client type) from the preferences
        ClientSetting.invalidate(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        // The shared base address is cleared before the server goes away, so later code does not
        // keep this server's URL.
        AjaxInfo.setAjax("");
        server.stop();
    }

    @Test
    public void requestsRoundTrip() throws Exception {
        ApiResponse<ExecuteUpdateVo> update = DataServiceRequest.executeUpdate("ADMIN",
                "UPDATE DEMO_ITEM SET QTY = 7 WHERE ITEM_CODE LIKE 'IT000%'");
        assertTrue(update.isSuccess());
        // The expected count is the table's total row count, so the LIKE pattern must match every
        // seeded DEMO_ITEM row; with N rows, getResultCount must be N.
        assertEquals(Integer.parseInt(server.db().scalar("SELECT COUNT(*) FROM DEMO_ITEM")), update.getResult().getResultCount());
        // executeQuery returns the raw JSON text, so the row is read by hand at
        // Result.Value[0].QTY.
        JSONObject query = new JSONObject(DataServiceRequest.executeQuery("ADMIN", "SELECT QTY FROM DEMO_ITEM WHERE ITEM_CODE = 'IT0001'"));
        assertEquals(7, query.getJSONObject("Result").getJSONArray("Value").getJSONObject(0).getInt("QTY"));

        // a JSON body when the head says so; GET with a query string
        Map<String, String> head = new HashMap<>();
        head.put("content-type", "application/json");
        Map<String, String> params = new HashMap<>();
        // The value holds an ampersand and non-ASCII text. If it were not encoded, the ampersand
        // would split it into two parameters and the echo would not match.
        params.put("Name", "螺栓 & 螺母");
        JSONObject echo = new JSONObject(WebRequest.HTTP.postNew(server.baseUrl() + "/Demo/Echo", head, params, null).getResponseAsString());
        assertEquals("螺栓 & 螺母", echo.getString("Name"));
        // Confirms on the server side that the JSON-bodied echo arrived as a POST.
        assertEquals("POST", server.db().scalar("SELECT METHOD FROM WEB_REQUEST_LOG"));
        // Sends the same parameters with a null head, this time as a GET query string.
        echo = new JSONObject(WebRequest.HTTP.get(server.baseUrl() + "/Demo/Echo", null, params, null).getResponseAsString());
        assertEquals("螺栓 & 螺母", echo.getString("Name"));
        // a URL with a query string of its own: the parameters follow it after an ampersand
        echo = new JSONObject(WebRequest.HTTP.get(server.baseUrl() + "/Demo/Echo?Code=IT0001", null, params, null).getResponseAsString());
        assertEquals("IT0001", echo.getString("Code"));
        assertEquals("螺栓 & 螺母", echo.getString("Name"));
    }

    @Test
    public void filesGoUpAndComeBack() throws Exception {
        byte[] part1 = "first part,".getBytes(StandardCharsets.UTF_8);
        byte[] part2 = " second part".getBytes(StandardCharsets.UTF_8);
        // A single-chunk upload: no break point, a chunk count of 1 and index 0.
        ApiResponse<ResultVo> up = upload(part1, "", "1", "0");
        // The return value is an untyped Map, and the new file's id is under FileId.
        String fileId = ((Map) up.getResult().getReturnValue()).get("FileId").toString();
        LoadFileResponse down = FileUpDownRequest.download("W1", "zh", "1", "U1", "", "", "admin", fileId, "", "", "");
        // The stored name comes from the upload helper, which always sends notes.txt.
        assertEquals("notes.txt", down.getFileName());
        assertArrayEquals(part1, org.apache.commons.io.IOUtils.toByteArray(down.getInputStream()));
        // two chunks under one break point make one file
        upload(part1, "BP1", "2", "0");
        String id2 = ((Map) upload(part2, "BP1", "2", "1").getResult().getReturnValue()).get("FileId").toString();
        assertEquals("first part, second part", FileUpDownRequest.download("W1", "zh", "1", "U1", "", "", "admin", id2, "", "", "")
                .getResponseAsString());

        // the control's SQL runs with the file bound; the second upload overwrites; then it comes back
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File doc = new File(dir, "doc2.txt");
        // The first pass finds no DOC2 row and the second finds one. Afterwards exactly one row
        // must exist, holding the second version.
        for (String content : new String[]{"version 1", "version 2"}) {
            Files.write(doc.toPath(), content.getBytes(StandardCharsets.UTF_8));
            // UploadFileNew fills {FILE_BYTES}, {FILE_SIZE} and {FILE_NAME} from the file. The
            // callback's varargs are copied into the list that call() polls.
            List<Object> answer = call(cb -> ResourceRequest.UploadFileNew(doc,
                    "UPDATE DEMO_FILE SET CONTENT = {FILE_BYTES}, FILE_SIZE = {FILE_SIZE} WHERE FILE_NO = 'DOC2'",
                    "INSERT INTO DEMO_FILE (FILE_NO, FILE_NAME, FILE_SIZE, CONTENT) VALUES ('DOC2', {FILE_NAME}, {FILE_SIZE}, {FILE_BYTES})",
                    "", "SELECT COUNT(*) FROM DEMO_FILE WHERE FILE_NO = 'DOC2'", obj -> cb.addAll(java.util.Arrays.asList(obj))));
            // The first callback value is a JSON string whose Success flag must be true.
            assertTrue(answer.toString(), new JSONObject((String) answer.get(0)).getBoolean("Success"));
        }
        assertEquals("1", server.db().scalar("SELECT COUNT(*) FROM DEMO_FILE WHERE FILE_NO = 'DOC2'"));
        // downNew returns the local path of the fetched content. The empty callback is not needed
        // here.
        String path = ResourceRequest.downNew("SELECT CONTENT FROM DEMO_FILE WHERE FILE_NO = 'DOC2'", "doc2.txt", "", "", "", obj -> { });
        assertEquals("version 2", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));

        // an async upload reports its answer, then (onFinished) removes the picked file and its copy
        File picked = new File(dir, "photo.bin");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Unlike UploadFileNew, this SQL binds the file through a positional ? parameter.
        List<Object> answer = call(cb -> ResourceRequest.obaUpload("blob", "UPDATE DEMO_FILE SET CONTENT = ? WHERE FILE_NO = 'DOC1'",
                picked.getPath(), obj -> cb.addAll(java.util.Arrays.asList(obj))));
        assertTrue(new JSONObject((String) answer.get(0)).getBoolean("Success"));
        assertArrayEquals(new byte[]{1, 2, 3}, server.db().bytes("SELECT CONTENT FROM DEMO_FILE WHERE FILE_NO = 'DOC1'"));
        // Deletion happens after the answer is reported, so the test waits up to 100 × 20 ms = 2 s
        // for both files to disappear.
        for (int i = 0; i < 100 && (picked.exists() || new File(dir, "copy-photo.bin").exists()); i++) {
            Thread.sleep(20);
        }
        assertFalse(picked.exists());
        assertFalse(new File(dir, "copy-photo.bin").exists());
    }

    @Test
    public void errorsReachTheCaller() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a free port with nothing listening on
        // it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        try {
            // The synchronous post surfaces the refused connection as a NetworkException.
            WebRequest.HTTP.post("http://127.0.0.1:" + port + "/api/Hello/Hello", new HashMap<>(), null);
            fail("no server");
        } catch (NetworkException expected) {
        }
        // The list is thread-safe because the callback runs on another thread.
        List<Object> errors = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // Both onSuccess and onError count down, so the latch is released on either outcome and
        // the assertion below tells them apart.
        WebRequest.HTTP.asyncPost("http://127.0.0.1:" + port + "/api/Hello/Hello", new HashMap<>(), null, new NetWorkCallBack<String>() {
            public void onSuccess(String s) { errors.add("success " + s); done.countDown(); }
            public void onError(Throwable t, boolean isOnCallback) { errors.add(t); done.countDown(); }
            public void onFinished() { }
            public void onCancelled(CancelledException e) { }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(errors.get(0) instanceof java.io.IOException);

        // an unknown path: no envelope, status 404; a reply without a file name gives ""
        assertEquals(404, WebRequest.HTTP.post(server.baseUrl() + "/No/Such", new HashMap<>(), null).getStatusCode());
        assertEquals("", WebRequest.HTTP.getFile(server.baseUrl() + "/Hello/Hello", new HashMap<>(), null).getFileName());
        // A post to the upload endpoint without a file must still come back as a parseable failure
        // envelope carrying the server's message.
        ApiResponse<ResultVo> missing = ApiResponse.parse(WebRequest.HTTP.post(server.baseUrl() + "/fileupdown/upload",
                new HashMap<>(), null).getResponseAsString(), ResultVo.class);
        assertFalse(missing.isSuccess());
        assertEquals("没有上传文件", missing.getMessage());
    }

    /**
     * Every chunk shares the same fixed user and session arguments. The size argument is the
     * chunk's byte count as text; for example, "first part," is sent as "11".
     */
    private static ApiResponse<ResultVo> upload(byte[] data, String breakPoint, String count, String index) throws Exception {
        return FileUpDownRequest.upload(new ByteArrayInputStream(data), "W1", "zh", "1", "U1", "", "", "admin", "N", "N", "N",
                "", "notes.txt", "docs", "upload", "{}", "", breakPoint, count, index, String.valueOf(data.length), "", null);
    }

    /**
     * A custom interface lets the starter throw checked exceptions, which Consumer cannot.
     */
    interface Call {
        void start(List<Object> answer) throws Exception;
    }

    /** Starts an async call that hands its answer to the list, and waits for the answer. */
    private static List<Object> call(Call call) throws Exception {
        List<Object> answer = new CopyOnWriteArrayList<>();
        call.start(answer);
        // Polls up to 500 × 20 ms = 10 s and stops as soon as any value arrives.
        for (int i = 0; i < 500 && answer.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertFalse("no answer", answer.isEmpty());
        return answer;
    }

    @Test
    public void legacyReplyWithoutAStateCodeParses() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("operation", "Upload");
        // The legacy endpoint is called with operation=Upload and no file, which makes it answer
        // with a failure.
        JSONResponse reply = JSONResponse.fromJSONString(
                WebRequest.HTTP.post(server.baseUrl() + "/paw.ashx", params, null).getResponseAsString());
        assertFalse(reply.isSuccess());
        assertEquals("没有上传文件", reply.getMessage());
        // Even though the legacy reply is not an ApiResponse envelope, its state code is still
        // read as 500.
        assertEquals("500", reply.getStateCode());
        // The parser accepts lenient JSON with unquoted keys and single-quoted values, and reads
        // state_code from it.
        assertEquals("401", JSONResponse.fromJSONString("{success:false,state_code:'401',message:'登录已过期'}").getStateCode());
    }
}
