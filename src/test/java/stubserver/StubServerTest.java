package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvenex.shell.model.LogonVo;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server answers the app's login form (the keys AuthRequest.logon posts) from its users table. */
public class StubServerTest {

    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static JsonNode logon(String logName, String password) throws Exception {
        FormBody form = new FormBody.Builder()
                .add("logName", logName).add("password", password).add("lggId", "*")
                .add("logoutUserId", "").add("logoutAutoNo", "").add("platForm", "MBL").add("clientType", "MBL")
                .add("deviceId", "test-device").add("deviceType", "robolectric").add("deviceSystemVersion", "11")
                .add("deviceBrand", "test").add("deviceModel", "test").add("deviceDescription", "安卓设备")
                .add("IsForce", "false").build();
        Request request = new Request.Builder().url(server.baseUrl() + "/Auth/Logon").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }

    @Test
    public void logonChecksTheUsersTable() throws Exception {
        JsonNode ok = logon("admin", "admin123");
        assertTrue(ok.get("Success").asBoolean());
        ObjectMapper appMapper = new ObjectMapper().configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
        LogonVo vo = appMapper.treeToValue(ok.get("Result"), LogonVo.class);
        assertEquals("ADMIN", vo.getUserId());
        assertEquals("admin", vo.getLogName());
        assertTrue(vo.getRoles().contains("sa"));
        assertFalse(vo.getToken().isEmpty());
        assertTrue(vo.getLoginAutoNo() > 0);

        JsonNode wrong = logon("admin", "admin124");
        assertFalse(wrong.get("Success").asBoolean());
        assertEquals("登录名或密码不正确", wrong.get("Message").asText());
        assertFalse(wrong.get("UserCode").asText().isEmpty());
        assertTrue(wrong.get("Result").isNull());

        JsonNode expired = logon("zhang", "zhang123");
        assertFalse(expired.get("Success").asBoolean());
        assertEquals("ShowChangePassword", expired.get("UserCode").asText());
    }
}
