/*
 * Stand-in server (see StubServer): /Utility/CheckColor, CheckFont, CheckLanguage, CheckVersion, GetCodeList,
 * GetSystemParameter, answered from the database.
 */
package stubserver;

public final class UtilityEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.add("/Utility/CheckColor", req -> Reply.ok(req.db().rows("SELECT COLOR_NO AS \"ColorNo\","
                + " COLOR_NAME AS \"ColorName\", TO_CHAR(R) AS \"ColorR\", TO_CHAR(G) AS \"ColorG\", TO_CHAR(B) AS \"ColorB\","
                + " TO_CHAR(A) AS \"ColorA\", VERSION AS \"Version\" FROM SYS_COLOR ORDER BY COLOR_NO")));
        routes.add("/Utility/CheckFont", req -> Reply.ok(req.db().rows("SELECT FONT_NO AS \"FontNo\", LGG_ID AS \"LggId\","
                + " FONT_NAME AS \"FontName\", TO_CHAR(FONT_SIZE) AS \"FontSize\", VERSION AS \"Version\", BOLD AS \"Bold\""
                + " FROM SYS_FONT ORDER BY FONT_NO, LGG_ID")));
        routes.add("/Utility/CheckLanguage", req -> Reply.ok(req.db().rows("SELECT LGG_ID AS \"LggId\","
                + " LGG_NAME AS \"LggName\", TO_CHAR(LIST_ORDER) AS \"ListOrder\", REMARK AS \"Remark\", VERSION AS \"Version\""
                + " FROM SYS_LANGUAGE ORDER BY LIST_ORDER")));
        routes.add("/Utility/CheckVersion", req -> Reply.ok(req.db().row("SELECT VERSION_CODE AS \"Code\","
                + " VERSION_NAME AS \"Name\", URL AS \"Url\", DESCRIPTION AS \"Desc\" FROM SYS_CLIENT_VERSION"
                + " WHERE UPPER(PLATFORM) = UPPER(?)", req.param("TokenOrPlatForm", "android"))));
        routes.add("/Utility/GetCodeList", req -> Reply.ok(req.db().table("SELECT CODENO, CODENAME FROM SYSOB_CODEINFO"
                + " WHERE CODEID = ? AND DISCARDMARK IS NULL ORDER BY LISTORDER, CODENO", req.param("codeId"))));
        routes.add("/Utility/GetSystemParameter", req -> {
            java.util.Map<String, Object> row = req.db().row("SELECT PARAM_VALUE FROM SYS_PARAMETER WHERE PARAM_NAME = ?",
                    req.param("ParamName"));
            return row == null ? Reply.fail("系统参数不存在: " + req.param("ParamName")) : Reply.ok(row.get("PARAM_VALUE"));
        });
    }
}
