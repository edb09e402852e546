/*
 * Stand-in server (see StubServer): the messages tab, over the tables of communication.sql:
 * /Communication/Notice/List, Read; /Communication/AlertSender/List, Modify, Delete, Send;
 * /Communication/PersonHint/List, Fix; /Communication/SendNote/TypeList, GroupList, UserList,
 * ComputerGroupList, ComputerList, Send; /Communication/CheckCommunication (unread counts).
 * Lists answer in the DataTable shape; a NULL cell is sent as "" (the app reads every cell as text).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommunicationEndpoints implements Endpoints {

    /** The notices a user receives: to the user, the user's group, or (when asked) the computer. */
    private static final String RECEIVED = " FROM COMM_NOTICE N WHERE EXISTS (SELECT 1 FROM COMM_NOTICE_TO T"
            + " WHERE T.MBNO = N.MBNO AND ((T.TO_TYPE = 'U' AND T.TO_ID = ?) OR (T.TO_TYPE = 'G' AND T.TO_ID IN (?,"
            + " (SELECT PARENTGID FROM COMM_USER_GROUP WHERE GROUPID = ?))) OR (T.TO_TYPE = 'C' AND ? = 'true' AND T.TO_ID = ?)))";

    @Override
    public void register(Routes routes) {
        routes.add("/Communication/Notice/List", req -> {
            String user = ShellEndpoints.userId(req.db(), req.param("UserId"));
            String read = "1".equals(req.param("Type")) ? "EXISTS" : "NOT EXISTS";
            return Reply.ok(table(req.db(), "SELECT N.MBNO AS \"MBNO\", N.TITLE AS \"TITLE\", N.CONTENT AS \"CONTENT\","
                    + " N.URGENTMARK AS \"URGENTMARK\", N.SENDMAN AS \"SENDMAN\", U.USER_NAME AS \"SENDMAN_NAME\","
                    + " N.SENDTIME AS \"SendTime\", C.CODENAME AS \"MSGTYPE_NAME\", N.FUNID AS \"FUNID\""
                    + " FROM (SELECT *" + RECEIVED + ") N LEFT JOIN SYS_USER U ON U.USER_ID = N.SENDMAN"
                    + " LEFT JOIN SYSOB_CODEINFO C ON C.CODEID = 'SYSNoticeType' AND C.CODENO = N.MSGTYPE"
                    + " WHERE " + read + " (SELECT 1 FROM COMM_NOTICE_READ R WHERE R.MBNO = N.MBNO AND R.USER_ID = ?)"
                    + " ORDER BY N.MBNO", user, groupOf(req, user), groupOf(req, user),
                    req.param("ReceiveNoticeAsComputer", "false"), req.param("ComputerNo", ""), user));
        });
        routes.add("/Communication/Notice/Read", req -> {
            String user = ShellEndpoints.userId(req.db(), req.param("UserId"));
            String group = groupOf(req, user);
            req.db().update("INSERT INTO COMM_NOTICE_READ SELECT N.MBNO, ?, SYSDATE" + RECEIVED
                    + " AND N.MBNO <= ? AND NOT EXISTS (SELECT 1 FROM COMM_NOTICE_READ R WHERE R.MBNO = N.MBNO AND R.USER_ID = ?)",
                    user, user, group, group, req.param("ReceiveNoticeAsComputer", "false"), req.param("ComputerNo", ""),
                    ShellEndpoints.number(req.param("MaxUnreadMBNo")), user);
            return Reply.ok(null);
        });

        routes.add("/Communication/AlertSender/List", req -> Reply.ok(table(req.db(), "SELECT IANO AS \"IANO\","
                + " SENDMAN AS \"SENDMAN\", SENDNO AS \"SENDNO\", TITLE AS \"TITLE\", CONTENT AS \"CONTENT\","
                + " URGENTMARK AS \"URGENTMARK\", CREATETIME AS \"CreateTime\", FUNID AS \"FUNID\" FROM COMM_ALERT"
                + " WHERE SENDMAN = ? AND SENDTIME IS " + ("1".equals(req.param("Type")) ? "NOT NULL" : "NULL")
                + " ORDER BY IANO", ShellEndpoints.userId(req.db(), req.param("UserId")))));
        routes.add("/Communication/AlertSender/Modify", req -> changed(req.db().update(
                "UPDATE COMM_ALERT SET TITLE = ?, CONTENT = ? WHERE IANO = ? AND SENDMAN = ? AND SENDNO = ?",
                req.param("Title"), req.param("Content"), ShellEndpoints.number(req.param("IANO")),
                req.param("SendMan"), req.param("SendNo"))));
        routes.add("/Communication/AlertSender/Delete", req -> changed(req.db().update(
                "DELETE FROM COMM_ALERT WHERE IANO = ? AND SENDMAN = ? AND SENDNO = ?",
                ShellEndpoints.number(req.param("IANO")), req.param("SendMan"), req.param("SendNo"))));
        routes.add("/Communication/AlertSender/Send", req -> changed(req.db().update(
                "UPDATE COMM_ALERT SET SENDTIME = SYSDATE, SENT_BY = ? WHERE IANO = ? AND SENDMAN = ? AND SENDNO = ?"
                        + " AND SENDTIME IS NULL", ShellEndpoints.userId(req.db(), req.param("UserId")),
                ShellEndpoints.number(req.param("IANO")), req.param("SendMan"), req.param("SendNo"))));

        routes.add("/Communication/PersonHint/List", req -> Reply.ok(table(req.db(), "SELECT SACNO AS \"SACNO\","
                + " SACNAME AS \"SACNAME\", BUGNO AS \"BUGNO\", HINTINFO AS \"HINTINFO\", TO_CHAR(HINTNUM) AS \"HINTNUM\","
                + " TO_CHAR(FIRSTHINTTIME, 'YYYY-MM-DD HH24:MI') AS \"FIRSTHINTTIME_NAME\","
                + " TO_CHAR(LASTHINTTIME, 'YYYY-MM-DD HH24:MI') AS \"LASTHINTTIME_NAME\", CANFIXMARK AS \"CANFIXMARK\""
                + " FROM COMM_PERSON_HINT WHERE USERID = ? AND HINTNUM > 0 ORDER BY LASTHINTTIME DESC",
                ShellEndpoints.userId(req.db(), req.param("UserId")))));
        routes.add("/Communication/PersonHint/Fix", req -> changed(req.db().update(
                "UPDATE COMM_PERSON_HINT SET HINTNUM = 0, FIXEDREMARK = ? WHERE SACNO = ? AND BUGNO = ? AND USERID = ?"
                        + " AND CANFIXMARK = '*'", req.param("FixedRemark"), req.param("SacNo"), req.param("BugNo"),
                ShellEndpoints.userId(req.db(), req.param("UserId")))));

        routes.add("/Communication/SendNote/TypeList", req -> Reply.ok(table(req.db(), "SELECT CODENO AS \"CODENO\","
                + " CODENAME AS \"CODENAME\" FROM SYSOB_CODEINFO WHERE CODEID = ? ORDER BY LISTORDER", "SYSNoticeType")));
        routes.add("/Communication/SendNote/GroupList", req -> Reply.ok(table(req.db(), "SELECT GROUPID AS \"GROUPID\","
                + " GROUPNAME AS \"GROUPNAME\", PARENTGID AS \"PARENTGID\" FROM COMM_USER_GROUP ORDER BY GROUPID")));
        routes.add("/Communication/SendNote/UserList", req -> Reply.ok(table(req.db(), "SELECT USER_ID AS \"USERID\","
                + " USER_NAME AS \"USERNAME\", GROUP_ID AS \"GROUPID\" FROM SYS_USER ORDER BY USER_ID")));
        routes.add("/Communication/SendNote/ComputerGroupList", req -> Reply.ok(table(req.db(), "SELECT LINENO AS \"LINENO\","
                + " LINENAME AS \"LINENAME\", PARENTGID AS \"PARENTGID\" FROM COMM_COMPUTER_LINE ORDER BY LINENO")));
        routes.add("/Communication/SendNote/ComputerList", req -> Reply.ok(table(req.db(), "SELECT COMPUTERNO AS \"COMPUTERNO\","
                + " WORKPOSNO AS \"WORKPOSNO\", LINENO AS \"LINENO\" FROM COMM_COMPUTER ORDER BY COMPUTERNO")));
        routes.add("/Communication/SendNote/Send", CommunicationEndpoints::sendNote);

        routes.add("/Communication/CheckCommunication", req -> {
            String user = ShellEndpoints.userId(req.db(), req.param("UserId"));
            String group = groupOf(req, user);
            switch (req.param("CommunType", "")) {
                case "Notice":
                    return Reply.ok(Integer.valueOf(req.db().scalar("SELECT COUNT(*)" + RECEIVED
                            + " AND NOT EXISTS (SELECT 1 FROM COMM_NOTICE_READ R WHERE R.MBNO = N.MBNO AND R.USER_ID = ?)",
                            user, group, group, "false", "", user)));
                case "Alert":
                    return Reply.ok(Integer.valueOf(req.db().scalar(
                            "SELECT COUNT(*) FROM COMM_ALERT WHERE SENDMAN = ? AND SENDTIME IS NULL", user)));
                case "Hint":
                    return Reply.ok(Integer.valueOf(req.db().scalar(
                            "SELECT COUNT(*) FROM COMM_PERSON_HINT WHERE USERID = ? AND HINTNUM > 0", user)));
                default:
                    return Reply.ok(0);
            }
        });
    }

    /** A note: a new notice addressed to the groups, users and computers given (comma-separated ids). */
    private static Reply sendNote(Req req) throws Exception {
        Db db = req.db();
        if (req.param("Title", "").trim().isEmpty()) {
            return Reply.fail("请输入标题");
        }
        List<String[]> to = new ArrayList<>();
        addresses(to, "G", req.param("UserGroups"));
        addresses(to, "U", req.param("Users"));
        addresses(to, "C", req.param("Computers"));
        if (to.isEmpty()) {
            return Reply.fail("请选择接收人");
        }
        int mbno = Integer.parseInt(db.scalar("SELECT SEQ_NOTICE.NEXTVAL FROM DUAL"));
        db.update("INSERT INTO COMM_NOTICE VALUES (?, ?, ?, ?, ?, ?, SYSDATE, NULL)", mbno, req.param("Title"),
                req.param("Content"), req.param("MsgType"), "1".equals(req.param("UrgentMark")) ? "*" : null,
                ShellEndpoints.userId(db, req.param("UserId")));
        for (String[] t : to) {
            db.update("INSERT INTO COMM_NOTICE_TO VALUES (?, ?, ?)", mbno, t[0], t[1]);
        }
        return Reply.ok(mbno);
    }

    private static void addresses(List<String[]> to, String type, String ids) {
        if (ids == null || "null".equals(ids)) {
            return;
        }
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                to.add(new String[]{type, id.trim()});
            }
        }
    }

    private static String groupOf(Req req, String user) throws Exception {
        String group = req.db().scalar("SELECT GROUP_ID FROM SYS_USER WHERE USER_ID = ?", user);
        return group != null ? group : req.param("GroupId", "");
    }

    /** Success when a row was changed, else the app is told that nothing matched. */
    private static Reply changed(int rows) {
        return rows > 0 ? Reply.ok(null) : Reply.fail("记录不存在或已处理");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> table(Db db, String sql, Object... args) throws Exception {
        Map<String, Object> table = db.table(sql, args);
        for (Map<String, Object> row : (List<Map<String, Object>>) table.get("Value")) {
            row.replaceAll((k, v) -> v == null ? "" : v);
        }
        return table;
    }
}
