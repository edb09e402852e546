/*
 * Stand-in server (see StubServer): server check, settings, login and the legacy shell handlers:
 * /Hello/Hello, /AppSetting/getAppSetting, /PersonalSetting/getPersonalSetting, /Auth/Logon, Logout, Check,
 * ChangePassword, /Shell.ashx (getPSD), /DefineValue.ashx (getDefineValue, getObjHint).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Reply.map;

public final class ShellEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/Hello/Hello", req -> Reply.ok(map("Server", "stand-in",
                "Time", req.db().scalar("SELECT TO_CHAR(SYSDATE, 'YYYY-MM-DD HH24:MI:SS') FROM DUAL"))));
        routes.add("/AppSetting/getAppSetting", ShellEndpoints::appSetting);
        routes.add("/PersonalSetting/getPersonalSetting", req -> {
            String json = req.db().scalar("SELECT SETTING_VALUE FROM SYS_PERSONAL_SETTING WHERE USER_ID = ? AND KEY_ID = ?",
                    userId(req.db(), req.param("userid")), req.param("keyid"));
            return Reply.ok(json == null ? "" : json);
        });
        routes.add("/Auth/Logon", ShellEndpoints::logon);
        routes.add("/Auth/Logout", req -> {
            req.db().update("UPDATE SYS_LOGIN SET LOGOUT_TIME = SYSDATE WHERE LOGOUT_TIME IS NULL"
                    + " AND (TOKEN = ? OR (AUTO_NO = ? AND USER_ID = ?))",
                    req.param("token"), number(req.param("autoNo")), req.param("userId"));
            return Reply.ok(null);
        });
        routes.add("/Auth/Check", req -> Reply.ok(map("Token", !"0".equals(req.db().scalar(
                "SELECT COUNT(*) FROM SYS_LOGIN WHERE TOKEN = ? AND LOGOUT_TIME IS NULL", req.param("tokenOrPlatForm"))))));
        routes.add("/Auth/ChangePassword", ShellEndpoints::changePassword);
        routes.op("/Shell.ashx", "getPSD", req -> {
            Map<String, Object> m = req.db().row("SELECT IFMID, CONTENT_STYLE FROM SYS_MATERIAL WHERE IFMID = ?",
                    req.param("psdid"));
            if (m == null) {
                return Reply.legacy(false, "资源不存在: " + req.param("psdid")).status(404);
            }
            byte[] data = req.db().bytes("SELECT CONTENT FROM SYS_MATERIAL WHERE IFMID = ?", m.get("IFMID"));
            return Reply.bytes("application/octet-stream", data, m.get("IFMID") + "." + m.get("CONTENT_STYLE"));
        });
        routes.op("/DefineValue.ashx", "getDefineValue", req -> Reply.json(map("success", true, "message", "",
                "languages", req.db().rows("SELECT LGG_ID AS \"LggId\", LGG_NAME AS \"LggName\" FROM SYS_LANGUAGE ORDER BY LIST_ORDER"),
                "fonts", req.db().rows("SELECT FONT_NO AS \"FontNo\", LGG_ID AS \"LggId\", FONT_NAME AS \"FontName\","
                        + " FONT_SIZE AS \"FontSize\" FROM SYS_FONT ORDER BY FONT_NO, LGG_ID"),
                "colors", req.db().rows("SELECT COLOR_NO AS \"ColorNo\", R AS \"r\", G AS \"g\", B AS \"b\" FROM SYS_COLOR ORDER BY COLOR_NO"))));
        routes.op("/DefineValue.ashx", "getObjHint", req -> Reply.json(map("hints", req.db().rows(
                "SELECT HINT_ID AS \"hintId\", HINT_EXP AS \"hintExp\" FROM SYS_OBJ_HINT WHERE OBA_OBJ = ? AND LGG_ID = ? ORDER BY HINT_ID",
                req.param("obaObj"), req.param("lggId")))));
    }

    /** The user id for a user id or a log name (the app sends either), else the text given. */
    public static String userId(Db db, String idOrLogName) throws Exception {
        String id = db.scalar("SELECT USER_ID FROM SYS_USER WHERE USER_ID = ? OR UPPER(LOG_NAME) = UPPER(?)",
                idOrLogName, idOrLogName);
        return id != null ? id : idOrLogName;
    }

    /** Result: Base64 of the settings JSON (the app decodes it into ApplicationOptions); "" when none is set. */
    private static Reply appSetting(Req req) throws Exception {
        String json = req.db().scalar("SELECT SETTING_JSON FROM SYS_APP_SETTING"
                + " WHERE CLIENT_TYPE IN (?, '*') AND PLATFORM IN (?, '*')"
                + " ORDER BY CASE WHEN CLIENT_TYPE = '*' THEN 1 ELSE 0 END, CASE WHEN PLATFORM = '*' THEN 1 ELSE 0 END",
                req.param("clientType", "*"), req.param("platform", "*"));
        return Reply.ok(json == null ? "" : Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }

    private static Reply logon(Req req) throws Exception {
        Db db = req.db();
        Map<String, Object> u = db.row("SELECT USER_ID, LOG_NAME, USER_NAME, GROUP_ID, PASSWORD,"
                + " CASE WHEN PWD_EXPIRE_DATE < SYSDATE THEN 'Y' ELSE 'N' END AS EXPIRED"
                + " FROM SYS_USER WHERE UPPER(LOG_NAME) = UPPER(?)", req.param("logName", ""));
        if (u == null || u.get("PASSWORD") == null || !u.get("PASSWORD").equals(req.param("password"))) {
            return Reply.fail("Login_Fail_01", "登录名或密码不正确");
        }
        if ("Y".equals(u.get("EXPIRED"))) {
            return Reply.fail("ShowChangePassword", "密码已过期，请修改密码");
        }
        String userId = (String) u.get("USER_ID");
        Integer previous = number(req.param("logoutAutoNo"));
        if (previous != null) {
            db.update("UPDATE SYS_LOGIN SET LOGOUT_TIME = SYSDATE WHERE AUTO_NO = ? AND USER_ID = ? AND LOGOUT_TIME IS NULL",
                    previous, req.param("logoutUserId"));
        }
        int autoNo = Integer.parseInt(db.scalar("SELECT SEQ_LOGIN.NEXTVAL FROM DUAL"));
        String token = UUID.randomUUID().toString().replace("-", "");
        db.update("INSERT INTO SYS_LOGIN VALUES (?, ?, ?, ?, ?, ?, SYSDATE, NULL)", autoNo, userId, token,
                req.param("platForm"), req.param("clientType"), req.param("deviceId"));
        List<Object> roles = new ArrayList<>();
        for (Map<String, Object> r : db.rows("SELECT ROLE_ID FROM SYS_USER_ROLE WHERE USER_ID = ? ORDER BY ROLE_ID", userId)) {
            roles.add(r.get("ROLE_ID"));
        }
        return Reply.ok(map("LogName", u.get("LOG_NAME"), "UserId", userId, "UserName", u.get("USER_NAME"),
                "GroupId", u.get("GROUP_ID"), "LoginAutoNo", autoNo, "Token", token, "AccessToken", token,
                "RefreshToken", "", "publicKey", "", "Roles", roles,
                "PersonSeting", db.rows("SELECT KEY_ID AS \"Id\", SETTING_VALUE AS \"Value\" FROM SYS_PERSONAL_SETTING"
                        + " WHERE USER_ID = ? ORDER BY KEY_ID", userId)));
    }

    private static Reply changePassword(Req req) throws Exception {
        Map<String, Object> u = req.db().row("SELECT USER_ID, PASSWORD FROM SYS_USER WHERE UPPER(LOG_NAME) = UPPER(?)",
                req.param("LogName", ""));
        if (u == null || !String.valueOf(u.get("PASSWORD")).equals(req.param("oldPassword"))) {
            return Reply.fail("原密码不正确");
        }
        if (req.param("newPassword", "").trim().isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        req.db().update("UPDATE SYS_USER SET PASSWORD = ?, PWD_EXPIRE_DATE = ADD_MONTHS(SYSDATE, 3) WHERE USER_ID = ?",
                req.param("newPassword"), u.get("USER_ID"));
        return Reply.ok(null);
    }

    static Integer number(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
