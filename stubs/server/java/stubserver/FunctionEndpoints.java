/*
 * Stand-in server (see StubServer): the user's functions and their definitions: /Function/GetFunListNew,
 * CheckFunctionVersion, GetFunctionDefine, /oba/define, /oba/menu. A definition is the JSON file
 * stubserver/functions/<DEFINE_FILE> of its SYS_FUNCTION_DEFINE row, sent Base64-encoded as JsClob; each control
 * in an Objects list that names no LoadOrder gets its place in that list, as the designer numbers them.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

public final class FunctionEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/Function/GetFunListNew", FunctionEndpoints::functionList);
        routes.add("/Function/CheckFunctionVersion", req -> {
            Map<String, Object> d = define(req.db(), req.param("funId"));
            return d == null ? Reply.fail("功能不存在: " + req.param("funId"))
                    : Reply.ok(map("IsUpdate", !d.get("JsVersion").equals(req.param("jsVersion"))));
        });
        routes.add("/Function/GetFunctionDefine", req -> {
            String id = req.param("obaIfWinId", req.param("IFWINID", req.param("funId")));
            Map<String, Object> d = define(req.db(), id);
            if (d == null) {
                return Reply.fail("功能定义不存在: " + id);
            }
            d.put("Permissions", permissions(req.db(), req.param("userId"), ifWinId(req.db(), id)));
            d.put("Parameters", parameters(req.db(), req.param("funId", id)));
            return Reply.ok(d);
        });
        routes.add("/oba/define", req -> {
            Map<String, Object> d = define(req.db(), req.param("FunId"));
            return d == null ? Reply.fail("功能定义不存在: " + req.param("FunId")) : Reply.ok(d);
        });
        routes.add("/oba/menu", req -> {
            String win = ifWinId(req.db(), req.param("ObaIfWinId", req.param("FunId")));
            return Reply.ok(map("Permissions", permissions(req.db(), req.param("UserId"), win),
                    "Parameters", parameters(req.db(), req.param("FunId"))));
        });
    }

    /** FunctionList: the groups (M) holding a function of the user's roles, and those functions. */
    private static Reply functionList(Req req) throws Exception {
        String user = ShellEndpoints.userId(req.db(), req.param("userId"));
        String mine = "SELECT RF.FUN_ID FROM SYS_ROLE_FUNCTION RF JOIN SYS_USER_ROLE UR ON UR.ROLE_ID = RF.ROLE_ID"
                + " WHERE UR.USER_ID = ?";
        return Reply.ok(map("FunctionList", req.db().rows("SELECT F.FUN_ID AS \"FunId\", F.FUN_TYPE AS \"FunType\","
                + " F.FUN_TITLE AS \"FunTitle\", F.FUN_SHORT AS \"FunShort\", F.OBA_IFWINID AS \"ObaIfWinId\","
                + " F.ICON_RES_ID AS \"IconResId\", F.BASE_RES_ID AS \"BaseResId\", F.PARENT_FUN_ID AS \"GroupId\","
                + " TO_CHAR(F.LIST_ORDER) AS \"ListOrder\", F.PARENT_FUN_ID AS \"ParentFunId\","
                + " F.SHOW_ICON_TEXT_MENU AS \"ShowInconTextMenu\", ? AS \"LggId\", D.JS_VERSION AS \"JsVersion\","
                + " F.FULL_CLASS_NAME AS \"FullClassName\""
                + " FROM SYS_FUNCTION F LEFT JOIN SYS_FUNCTION_DEFINE D ON D.IFWINID = F.OBA_IFWINID"
                + " WHERE F.FUN_ID IN (" + mine + ")"
                + " OR (F.FUN_TYPE = 'M' AND EXISTS (SELECT 1 FROM SYS_FUNCTION C WHERE C.PARENT_FUN_ID = F.FUN_ID"
                + " AND C.FUN_ID IN (" + mine + ")))"
                + " ORDER BY F.LIST_ORDER, F.FUN_ID", req.param("lggId", "*"), user, user)));
    }

    /** The definition id for a definition id or a function id. */
    static String ifWinId(Db db, String id) throws Exception {
        String win = db.scalar("SELECT NVL((SELECT IFWINID FROM SYS_FUNCTION_DEFINE WHERE IFWINID = ?),"
                + " (SELECT OBA_IFWINID FROM SYS_FUNCTION WHERE FUN_ID = ?)) FROM DUAL", id, id);
        return win != null ? win : id;
    }

    /** {JsVersion, JsTime, JsClob} of a definition, or null. */
    static Map<String, Object> define(Db db, String id) throws Exception {
        Map<String, Object> d = db.row("SELECT JS_VERSION, JS_TIME, DEFINE_FILE FROM SYS_FUNCTION_DEFINE WHERE IFWINID = ?",
                ifWinId(db, id));
        if (d == null) {
            return null;
        }
        byte[] json;
        try (InputStream in = FunctionEndpoints.class.getClassLoader()
                .getResourceAsStream("stubserver/functions/" + d.get("DEFINE_FILE"))) {
            if (in == null) {
                throw new IllegalStateException("Missing definition file stubserver/functions/" + d.get("DEFINE_FILE"));
            }
            json = in.readAllBytes();
        }
        JsonNode tree = Reply.JSON.readTree(json);
        loadOrder(tree);
        json = Reply.JSON.writeValueAsBytes(tree);
        return map("JsVersion", d.get("JS_VERSION"), "JsTime", d.get("JS_TIME"),
                "JsClob", Base64.getEncoder().encodeToString(json));
    }

    /** Gives each control of every Objects list below node without a LoadOrder its place in the list. */
    private static void loadOrder(JsonNode node) {
        JsonNode objects = node.path("Objects");
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).isObject() && !objects.get(i).has("LoadOrder")) {
                ((ObjectNode) objects.get(i)).put("LoadOrder", i);
            }
        }
        for (JsonNode child : node) {
            loadOrder(child);
        }
    }

    /** The rights of the user's roles on a definition: [{PermissNo, PermissionNo, PermItemType, Hide, PermissionValue[]}]. */
    private static List<Object> permissions(Db db, String user, String ifWinId) throws Exception {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : db.rows("SELECT P.PERMISS_NO, P.PERM_ITEM_TYPE, P.HIDE, P.PERMISSION_VALUE"
                + " FROM SYS_FUN_PERMISSION P JOIN SYS_USER_ROLE UR ON UR.ROLE_ID = P.ROLE_ID"
                + " WHERE P.IFWINID = ? AND UR.USER_ID = ? ORDER BY P.PERMISS_NO", ifWinId, ShellEndpoints.userId(db, user))) {
            Object v = p.get("PERMISSION_VALUE");
            list.add(map("PermissNo", p.get("PERMISS_NO"), "PermissionNo", p.get("PERMISS_NO"),
                    "PermItemType", p.get("PERM_ITEM_TYPE"), "Hide", p.get("HIDE"),
                    "PermissionValue", v == null ? new ArrayList<>() : Arrays.asList(String.valueOf(v).split(";"))));
        }
        return list;
    }

    /** The menu entry's parameters: [{VrbId, VrbValue}]. */
    private static List<Map<String, Object>> parameters(Db db, String funId) throws Exception {
        return db.rows("SELECT VRB_ID AS \"VrbId\", VRB_VALUE AS \"VrbValue\" FROM SYS_FUN_PARAMETER WHERE FUN_ID = ?"
                + " ORDER BY VRB_ID", funId);
    }
}
