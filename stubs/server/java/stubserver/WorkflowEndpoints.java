/*
 * Stand-in server (see StubServer): a small workflow engine over the tables of workflow.sql, answering
 * /Workflow/* and /Workflow/Node/* as the app's WorkflowRequest calls them. The acting person is the one whose
 * live login the Token names. Actions answer {WorkFlow:{Success "T"/"F", Message, TestResult}}; a refused action
 * is also a failed envelope carrying the same message. Lists answer in the DataTable shape, NULL cells as "".
 */
package stubserver;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.map;

public final class WorkflowEndpoints implements Endpoints {

    /** A rule of the engine said no; the message goes to the app. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    interface Action {
        String run(Req req, String me) throws Exception;
    }

    private static final Map<String, String> CONCLUSIONS = new LinkedHashMap<>();

    static {
        CONCLUSIONS.put("V", "同意");
        CONCLUSIONS.put("G", "否决");
        CONCLUSIONS.put("F", "继续");
        CONCLUSIONS.put("B", "退回");
        CONCLUSIONS.put("C", "重办");
    }

    /** The columns of a job's step as the job list and the detail read them (WorkFlowModel). */
    private static final String STEP_COLUMNS = "SELECT I.WORKFLOWID, D.WORKFLOWNAME AS WORKFLOW_NAME,"
            + " TO_CHAR(S.WFINFOID) AS WFINFOID, S.NODEID, N.NODENAME AS NODE_NAME, S.USERID, U.USER_NAME AS USERNAME,"
            + " U.LOG_NAME AS USERNO, TO_CHAR(S.GONO) AS GONO, I.TITLE, I.OUTLINE, I.REMARK AS INFO_REMARK, I.STATUS,"
            + " CASE I.STATUS WHEN 'D' THEN '草稿' WHEN 'R' THEN '流转中' WHEN 'E' THEN '已结束' ELSE '已废除' END AS STATUS_NAME,"
            + " S.ASKTYPE, CASE S.ASKTYPE WHEN 'F' THEN '起草' WHEN 'V' THEN '办理' WHEN 'A' THEN '加签' WHEN 'R' THEN '阅知'"
            + " ELSE '监视' END AS ASKTYPE_NAME, FN.NODENAME AS FROMNODE_NAME, FU.USER_NAME AS FROMTYPE_NAME,"
            + " S.NODECRTMARK, S.DEALCONCLUSION, N.CANDELAY, N.CANTRANSFER, N.CANURGENT, N.CANDISCARD, N.REASSIGNTYPE,"
            + " I.URGENTTYPE, C.CODENAME AS URGENTTYPE_NAME, TO_CHAR(S.MUSTENDTIME, 'YYYY-MM-DD HH24:MI') AS MUSTENDTIME_NAME,"
            + " TO_CHAR(S.ARRIVETIME, 'YYYY-MM-DD HH24:MI') AS ARRIVETIME_NAME, TO_CHAR(S.KNOWTIME, 'YYYY-MM-DD HH24:MI')"
            + " AS KNOWTIME_NAME, TO_CHAR(S.RECEIVETIME, 'YYYY-MM-DD HH24:MI') AS RECEIVETIME_NAME"
            + " FROM SYSWF_STEP S JOIN SYSWF_INFO I ON I.WFINFOID = S.WFINFOID JOIN SYSWF_DEF D ON D.WORKFLOWID = I.WORKFLOWID"
            + " JOIN SYSWF_NODE N ON N.WORKFLOWID = I.WORKFLOWID AND N.NODEID = S.NODEID"
            + " LEFT JOIN SYS_USER U ON U.USER_ID = S.USERID"
            + " LEFT JOIN SYSWF_STEP F ON F.WFINFOID = S.WFINFOID AND F.GONO = S.FROMGONO"
            + " LEFT JOIN SYSWF_NODE FN ON FN.WORKFLOWID = I.WORKFLOWID AND FN.NODEID = F.NODEID"
            + " LEFT JOIN SYS_USER FU ON FU.USER_ID = F.USERID"
            + " LEFT JOIN SYSOB_CODEINFO C ON C.CODEID = 'SYSWorkFlowUL' AND C.CODENO = I.URGENTTYPE";

    /** The steps of each stage of the stage list, for the person given (every ? is that person). */
    private static final String[] STATES = {
        "S.USERID = ? AND S.ASKTYPE = 'F' AND S.NODECRTMARK = '*' AND I.STATUS = 'D'",
        "S.USERID = ? AND S.ASKTYPE IN ('V', 'A') AND S.NODECRTMARK = '*' AND I.STATUS = 'R'",
        "S.USERID = ? AND S.ASKTYPE = 'M' AND S.NODECRTMARK = '*' AND I.STATUS = 'R'",
        "S.USERID = ? AND S.ASKTYPE = 'R' AND S.DEALCONCLUSION IS NULL",
        "S.USERID <> ? AND S.ASKTYPE = 'V' AND S.NODECRTMARK = '*' AND I.STATUS = 'R' AND EXISTS (SELECT 1 FROM"
            + " SYS_USER_ROLE R WHERE R.USER_ID = ? AND R.ROLE_ID = N.ROLEID)",
        "S.USERID = ? AND S.ASKTYPE IN ('V', 'F') AND S.NODECRTMARK IS NULL AND S.DEALCONCLUSION IN ('S', 'V', 'F')"
            + " AND I.STATUS IN ('D', 'R') AND EXISTS (SELECT 1 FROM SYSWF_STEP X WHERE X.WFINFOID = S.WFINFOID"
            + " AND X.FROMGONO = S.GONO AND X.ASKTYPE IN ('V', 'F') AND X.NODECRTMARK = '*' AND X.RECEIVETIME IS NULL)",
        "S.USERID = ? AND I.STATUS IN ('E', 'X') AND S.GONO = (SELECT MAX(X.GONO) FROM SYSWF_STEP X"
            + " WHERE X.WFINFOID = S.WFINFOID AND X.USERID = ?)"};

    @Override
    public void register(Routes routes) {
        routes.add("/Workflow/GetDefList", req -> Reply.ok(table(req.db(),
                "SELECT WORKFLOWID, WORKFLOWNAME FROM SYSWF_DEF ORDER BY LISTORDER")));
        routes.add("/Workflow/GetStartNodeList", req -> Reply.ok(table(req.db(), "SELECT D.WORKFLOWID,"
                + " D.WORKFLOWNAME AS WORKFLOW_NAME, D.STARTNODEID FROM SYSWF_DEF D ORDER BY D.LISTORDER")));
        routes.add("/Workflow/GetTotalCount", req -> {
            String me = me(req);
            List<Object> args = new ArrayList<>();
            String where = listWhere(req, me, args);
            return Reply.ok(Integer.valueOf(req.db().scalar("SELECT COUNT(*) FROM SYSWF_STEP S JOIN SYSWF_INFO I"
                    + " ON I.WFINFOID = S.WFINFOID JOIN SYSWF_NODE N ON N.WORKFLOWID = I.WORKFLOWID AND N.NODEID = S.NODEID"
                    + " WHERE " + where, args.toArray())));
        });
        routes.add("/Workflow/GetList", req -> {
            String me = me(req);
            List<Object> args = new ArrayList<>();
            String where = listWhere(req, me, args);
            return Reply.ok(table(req.db(), STEP_COLUMNS + " WHERE " + where + " ORDER BY S.ARRIVETIME DESC, S.WFINFOID DESC",
                    args.toArray()));
        });
        routes.add("/Workflow/LoadNode", req -> {
            Map<String, Object> n = node(req, req.param("NodeID"));
            return Reply.ok(map("WorkFlow", map("NodeType", n.get("NODETYPE"), "OutType", n.get("OUTTYPE"),
                    "AssignRule", n.get("ASSIGNRULE"), "MInType", n.get("MINTYPE"), "ReadMode", n.get("READMODE"))));
        });
        routes.add("/Workflow/GetNextDealNode", req -> Reply.ok(map("WorkFlow", map("NextNodeID", text(req.db().scalar(
                "SELECT TONODEID FROM SYSWF_LINE WHERE WORKFLOWID = ? AND FROMNODEID = ? ORDER BY LISTORDER",
                req.param("WorkflowId"), req.param("NodeID")))))));
        routes.add("/Workflow/GetDealNodeList", req -> Reply.ok(table(req.db(), "SELECT L.TONODEID, N.NODENAME AS"
                + " TONODE_NAME, N.READMODE, N.ASSIGNRULE, N.MINTYPE FROM SYSWF_LINE L JOIN SYSWF_NODE N ON N.WORKFLOWID"
                + " = L.WORKFLOWID AND N.NODEID = L.TONODEID WHERE L.WORKFLOWID = ? AND L.FROMNODEID = ? ORDER BY L.LISTORDER",
                req.param("WorkflowId"), req.param("NodeID"))));
        routes.add("/Workflow/GetBackNodeList", req -> Reply.ok(table(req.db(), "SELECT S.NODEID, N.NODENAME,"
                + " N.READMODE, U.USER_NAME AS USERNAME FROM SYSWF_STEP S JOIN SYSWF_INFO I ON I.WFINFOID = S.WFINFOID"
                + " JOIN SYSWF_NODE N ON N.WORKFLOWID = I.WORKFLOWID AND N.NODEID = S.NODEID"
                + " LEFT JOIN SYS_USER U ON U.USER_ID = S.USERID WHERE S.WFINFOID = ? AND S.GONO < ?"
                + " AND S.ASKTYPE IN ('V', 'F') AND S.DEALCONCLUSION IN ('S', 'V', 'F') AND S.NODEID <> (SELECT NODEID"
                + " FROM SYSWF_STEP WHERE WFINFOID = ? AND GONO = ?) ORDER BY S.GONO DESC",
                info(req), goNo(req), info(req), goNo(req))));
        Routes.Handler dealUsers = req -> Reply.ok(table(req.db(), "SELECT U.USER_ID AS USERID, U.USER_NAME AS USERNAME"
                + " FROM SYS_USER U JOIN SYS_USER_ROLE R ON R.USER_ID = U.USER_ID JOIN SYSWF_NODE N ON N.ROLEID = R.ROLE_ID"
                + " WHERE N.WORKFLOWID = ? AND N.NODEID = ? AND U.USER_ID <> ? ORDER BY U.USER_ID",
                req.param("WorkflowId"), req.param("NodeID"), req.param("UserID", "-")));
        routes.add("/Workflow/GetDealUserList", dealUsers);
        routes.add("/Workflow/Deal/GetDealUserList", dealUsers);
        routes.add("/Workflow/GetTransferUserList", dealUsers);
        routes.add("/Workflow/GetUsers", req -> Reply.ok(table(req.db(), "SELECT U.USER_ID AS USERID, U.USER_NAME AS"
                + " USERNAME FROM SYS_USER U WHERE (? = '*' OR EXISTS (SELECT 1 FROM SYS_USER_ROLE R WHERE R.USER_ID ="
                + " U.USER_ID AND R.ROLE_ID = ?)) AND (? = 'true' OR U.USER_ID <> ?) AND (U.USER_ID LIKE ? OR U.USER_NAME"
                + " LIKE ?) ORDER BY U.USER_ID", req.param("RoleId", "*"), req.param("RoleId", "*"),
                req.param("AllowSelf", "false"), req.param("UserID", "-"), like(req), like(req))));
        routes.add("/Workflow/GetNodeReaderList", req -> Reply.ok(table(req.db(), "SELECT U.USER_ID AS USERID,"
                + " U.USER_NAME AS USERNAME, U.USER_ID AS READERIDS FROM SYS_USER U JOIN SYS_USER_ROLE R ON R.USER_ID ="
                + " U.USER_ID JOIN SYSWF_NODE N ON N.READERROLE = R.ROLE_ID WHERE N.WORKFLOWID = ? AND N.NODEID = ?"
                + " ORDER BY U.USER_ID", req.param("WorkflowId"), req.param("NodeID"))));
        routes.add("/Workflow/GetNodeDealUser", req -> Reply.ok(map("WorkFlow", map("CurrentUserID", text(nodeDealUser(req))))));
        routes.add("/Workflow/GetCanDealConclusionList", req -> {
            List<Object> list = new ArrayList<>();
            String codes = text(node(req, req.param("NodeID")).get("CONCLUSIONS"));
            for (Map.Entry<String, String> c : CONCLUSIONS.entrySet()) {
                if (codes.contains(c.getKey())) {
                    list.add(map("Name", c.getValue(), "Code", c.getKey()));
                }
            }
            return Reply.ok(list);
        });
        routes.add("/Workflow/AddBegin", WorkflowEndpoints::addBegin);
        routes.add("/Workflow/AddCommit", req -> action(req, WorkflowEndpoints::addCommit));
        routes.add("/Workflow/AddRollback", req -> action(req, (r, me) -> {
            if (r.db().update("DELETE FROM SYSWF_INFO WHERE WFINFOID = ? AND CREATEUSER = ? AND STATUS = 'D'"
                    + " AND COMMITTED IS NULL", info(r), me) > 0) {
                r.db().update("DELETE FROM SYSWF_STEP WHERE WFINFOID = ?", info(r));
            }
            return "已取消";
        }));
        routes.add("/Workflow/Modify", req -> plain(req, WorkflowEndpoints::modify));
        routes.add("/Workflow/Delete", req -> plain(req, (r, me) -> {
            Map<String, Object> s = ownStep(r, me);
            refuse(!"D".equals(s.get("STATUS")), "只能删除草稿");
            r.db().update("DELETE FROM SYSWF_STEP WHERE WFINFOID = ?", info(r));
            r.db().update("DELETE FROM SYSWF_INFO WHERE WFINFOID = ?", info(r));
            return "删除成功";
        }));
        routes.add("/Workflow/Startup", req -> action(req, WorkflowEndpoints::startup));
        routes.add("/Workflow/Deal", req -> action(req, WorkflowEndpoints::deal));
        routes.add("/Workflow/TestDealCondition", req -> {
            boolean ok = req.db().scalar("SELECT 1 FROM SYSWF_LINE WHERE WORKFLOWID = ? AND FROMNODEID = ? AND TONODEID = ?",
                    req.param("WorkflowId"), req.param("NodeID"), req.param("ToNodeID")) != null;
            return Reply.ok(map("WorkFlow", map("Success", ok ? "T" : "F", "TestResult", ok,
                    "Message", ok ? "条件满足" : "不满足流向条件")));
        });
        routes.add("/Workflow/Receive", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"".equals(text(s.get("RECEIVETIME"))), "已签收");
            r.db().update("UPDATE SYSWF_STEP SET RECEIVETIME = SYSDATE WHERE WFINFOID = ? AND GONO = ?", info(r), goNo(r));
            return "签收成功";
        }));
        routes.add("/Workflow/Read", req -> action(req, (r, me) -> close(r, ownStep(r, me), "R", "R", "已阅")));
        routes.add("/Workflow/Monitored", req -> action(req, (r, me) -> close(r, currentStep(r, me), "M", "M", "已督")));
        routes.add("/Workflow/Know", req -> action(req, (r, me) -> {
            r.db().update("UPDATE SYSWF_STEP SET KNOWTIME = NVL(KNOWTIME, SYSDATE) WHERE WFINFOID = ? AND GONO = ?",
                    info(r), goNo(r));
            return "已知悉";
        }));
        routes.add("/Workflow/CancelDeal", req -> action(req, WorkflowEndpoints::cancelDeal));
        routes.add("/Workflow/AskReAssigin", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse("N".equals(s.get("REASSIGNTYPE")), "该节点不能再派");
            r.db().update("UPDATE SYSWF_STEP SET ASKREASSIGN = 'Y' WHERE WFINFOID = ? AND GONO = ?", info(r), goNo(r));
            return "已申请再派";
        }));
        routes.add("/Workflow/Delay", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"*".equals(s.get("CANDELAY")), "该节点不能延办");
            refuse(r.param("Reason", null) == null, "请输入延办原因");
            r.db().update("UPDATE SYSWF_STEP SET MUSTENDTIME = DATEADD('DAY', 1, NVL(MUSTENDTIME, SYSDATE)), DEALNOTE = ?"
                    + " WHERE WFINFOID = ? AND GONO = ?", r.param("Reason"), info(r), goNo(r));
            return "延办成功";
        }));
        routes.add("/Workflow/Transfter", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"*".equals(s.get("CANTRANSFER")), "该节点不能转办");
            return handOver(r, s, r.param("TransferToUser", ""), "T", "转办成功");
        }));
        routes.add("/Workflow/Undertake", req -> action(req, (r, me) -> {
            Map<String, Object> s = step(r);
            refuse(s == null || !"*".equals(s.get("NODECRTMARK")) || !"V".equals(s.get("ASKTYPE")), "该作业不能承办");
            refuse(me.equals(s.get("USERID")), "不能承办自己的作业");
            return handOver(r, s, me, "U", "承办成功");
        }));
        routes.add("/Workflow/Urgent", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"*".equals(s.get("CANURGENT")), "该节点不能调急");
            refuse(r.db().scalar("SELECT 1 FROM SYSOB_CODEINFO WHERE CODEID = 'SYSWorkFlowUL' AND CODENO = ?",
                    r.param("UrgentType")) == null, "紧急类别不存在");
            r.db().update("UPDATE SYSWF_INFO SET URGENTTYPE = ? WHERE WFINFOID = ?", r.param("UrgentType"), info(r));
            return "调急成功";
        }));
        routes.add("/Workflow/Discard", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"*".equals(s.get("CANDISCARD")), "该节点不能废除");
            close(r, s, "X", "V", r.param("Note"));
            r.db().update("UPDATE SYSWF_STEP SET NODECRTMARK = NULL WHERE WFINFOID = ?", info(r));
            r.db().update("UPDATE SYSWF_INFO SET STATUS = 'X' WHERE WFINFOID = ?", info(r));
            return "废除成功";
        }));
        routes.add("/Workflow/Addition", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            String to = r.param("AdditionDealUser", "");
            refuse(r.db().scalar("SELECT 1 FROM SYS_USER WHERE USER_ID = ?", to) == null, "请选择加签人");
            newStep(r, s.get("NODEID"), to, "A", goNo(r), 0);
            return "加签成功";
        }));
        routes.add("/Workflow/AdditionDeal", req -> action(req, (r, me) -> {
            Map<String, Object> s = currentStep(r, me);
            refuse(!"A".equals(s.get("ASKTYPE")), "不是加签作业");
            String c = r.param("DealConclusion", "V");
            refuse(!"V".equals(c) && !"G".equals(c), "加签结论无效");
            r.db().update("UPDATE SYSWF_STEP SET DEALCONCLUSION = ?, DEALNOTE = ?, DEALTIME = SYSDATE, NODECRTMARK = NULL"
                    + " WHERE WFINFOID = ? AND GONO = ?", c, r.param("Note"), info(r), goNo(r));
            return "加签办理完成";
        }));

        routes.add("/Workflow/Node/GetInterfaces", req -> {
            Map<String, Object> s = step(req);
            return Reply.ok(map("NodeCrtMark", s == null ? "" : text(s.get("NODECRTMARK")),
                    "AskType", s == null ? "" : text(s.get("ASKTYPE")), "Interfaces", table(req.db(),
                            "SELECT CONTENTTYPE AS \"ContentType\", OBACALLNO AS \"OBACallNo\", DEALRPERMISSION,"
                                    + " MONPERMISSION, DEALVPERMISSION, WFDTABLEID FROM SYSWF_INTERFACE WHERE WORKFLOWID = ?"
                                    + " ORDER BY LISTORDER", req.param("WorkflowId"))));
        });
        routes.add("/Workflow/Node/GetOBAInterfaceInfo", req -> {
            Map<String, Object> i = req.db().row("SELECT OBAIFWINID, OBAIFWINNAME, IFTYPE FROM SYSWF_INTERFACE"
                    + " WHERE WORKFLOWID = ? AND OBACALLNO = ?", req.param("WorkflowId"), req.param("obaCallNo"));
            return i == null ? Reply.fail("接口不存在: " + req.param("obaCallNo")) : Reply.ok(map("ObaIFWinId",
                    i.get("OBAIFWINID"), "ObaIFWinName", i.get("OBAIFWINNAME"), "Iftype", i.get("IFTYPE")));
        });
        routes.add("/Workflow/GetInterfaceParameter", req -> Reply.ok(map("WorkFlow", map("Parameters", req.db().rows(
                "SELECT PARAMID AS \"ParamID\", PARAMVALUE AS \"ParamValue\" FROM SYSWF_INTERFACE_PARAM"
                        + " WHERE WORKFLOWID = ? AND OBACALLNO = ?", req.param("WorkflowId"), req.param("CallNo"))))));
        routes.add("/Workflow/Node/GetParamTableInfo", req -> Reply.ok(map(
                "Parameters", table(req.db(), "SELECT PARAMID, PARAMNAME, MUSTMARK, INPUTMODE, VALUEEXP, WORKFLOWID"
                        + " FROM SYSWF_PARAM WHERE WORKFLOWID = ? ORDER BY LISTORDER", req.param("WorkflowId")),
                "ParameterVlues", table(req.db(), "SELECT PARAMID, PARAMVAL FROM SYSWF_PARAMVALUE WHERE WFINFOID = ?",
                        info(req)))));
        routes.add("/Workflow/GetFlowChartInfo", req -> Reply.ok(table(req.db(), "SELECT TO_CHAR(S.GONO) AS GONO,"
                + " N.NODENAME, CASE S.DEALCONCLUSION WHEN 'S' THEN '启动' WHEN 'V' THEN '同意' WHEN 'G' THEN '否决'"
                + " WHEN 'F' THEN '继续' WHEN 'B' THEN '退回' WHEN 'C' THEN '重办' WHEN 'T' THEN '转办' WHEN 'U' THEN '承办'"
                + " WHEN 'X' THEN '废除' ELSE '办理中' END AS DEALCONCLUSIONNAME, U.USER_NAME AS DEALUSERNAME,"
                + " FN.NODENAME AS FROMNODENAME, S.DEALNOTE, TO_CHAR(S.DEALTIME, 'YYYY-MM-DD HH24:MI') AS DEALTIME"
                + " FROM SYSWF_STEP S JOIN SYSWF_INFO I ON I.WFINFOID = S.WFINFOID JOIN SYSWF_NODE N ON N.WORKFLOWID ="
                + " I.WORKFLOWID AND N.NODEID = S.NODEID LEFT JOIN SYS_USER U ON U.USER_ID = S.USERID"
                + " LEFT JOIN SYSWF_STEP F ON F.WFINFOID = S.WFINFOID AND F.GONO = S.FROMGONO LEFT JOIN SYSWF_NODE FN ON"
                + " FN.WORKFLOWID = I.WORKFLOWID AND FN.NODEID = F.NODEID WHERE S.WFINFOID = ? AND S.ASKTYPE IN ('F', 'V')"
                + " ORDER BY S.GONO", info(req))));
        routes.add("/Workflow/Node/GetAccessoryList", req -> Reply.ok(table(req.db(), "SELECT TO_CHAR(A.FILENO) AS FILENO,"
                + " A.FILENAME, TO_CHAR(LENGTH(A.CONTENT)) || 'B' AS FILESIZE_NAME, I.WORKFLOWID, A.NODEID, N.NODENAME, A.USERID,"
                + " U.USER_NAME AS USERNAME, TO_CHAR(A.UPLOADTIME, 'YYYY-MM-DD HH24:MI') AS UPLOADTIME FROM SYSWF_ACCESSORY A"
                + " JOIN SYSWF_INFO I ON I.WFINFOID = A.WFINFOID LEFT JOIN SYSWF_NODE N ON N.WORKFLOWID = I.WORKFLOWID"
                + " AND N.NODEID = A.NODEID LEFT JOIN SYS_USER U ON U.USER_ID = A.USERID WHERE A.WFINFOID = ?"
                + " ORDER BY A.FILENO", info(req))));
        routes.add("/Workflow/Node/DownloadAccessory", req -> {
            byte[] data = req.db().bytes("SELECT CONTENT FROM SYSWF_ACCESSORY WHERE FILENO = ? AND WFINFOID = ?",
                    number(req.param("FileNo")), info(req));
            return data == null ? Reply.fail("附件不存在").status(404) : Reply.bytes("application/octet-stream", data, null);
        });
        routes.add("/Workflow/Node/DeleteAccessory", req -> plain(req, (r, me) -> {
            refuse(r.db().update("DELETE FROM SYSWF_ACCESSORY WHERE FILENO = ? AND WFINFOID = ? AND USERID = ?",
                    number(r.param("FileNo")), info(r), me) == 0, "只能删除自己上传的附件");
            return "删除成功";
        }));
        routes.add("/Workflow/GetDataTableDef", req -> {
            Map<String, Object> t = table(req.db(), "SELECT COLNAME AS \"字段\", CAPTION AS \"名称\", DATATYPE AS \"类型\""
                    + " FROM SYSWF_DATACOL WHERE WORKFLOWID = ? AND WFDTABLEID = ? ORDER BY LISTORDER",
                    req.param("WorkflowId"), req.param("TableId"));
            t.put("TableName", text(req.db().scalar("SELECT MAX(TABLENAME) FROM SYSWF_DATACOL WHERE WORKFLOWID = ?"
                    + " AND WFDTABLEID = ?", req.param("WorkflowId"), req.param("TableId"))));
            return Reply.ok(t);
        });
    }

    // ---- the actions

    private static Reply addBegin(Req req) throws Exception {
        String me = me(req);
        Map<String, Object> d = req.db().row("SELECT D.WORKFLOWNAME, N.USERSTARTTYPE FROM SYSWF_DEF D JOIN SYSWF_NODE N"
                + " ON N.WORKFLOWID = D.WORKFLOWID AND N.NODEID = D.STARTNODEID WHERE D.WORKFLOWID = ? AND D.STARTNODEID = ?",
                req.param("WorkflowId"), req.param("NodeID"));
        if (d == null) {
            return Reply.fail("流程或开始节点不存在");
        }
        int info = Integer.parseInt(req.db().scalar("SELECT SEQ_WFINFO.NEXTVAL FROM DUAL"));
        String title = d.get("WORKFLOWNAME") + "-" + req.db().scalar("SELECT USER_NAME FROM SYS_USER WHERE USER_ID = ?", me);
        req.db().update("INSERT INTO SYSWF_INFO (WFINFOID, WORKFLOWID, TITLE, URGENTTYPE, STATUS, CREATEUSER, CREATETIME)"
                + " VALUES (?, ?, ?, '1', 'D', ?, SYSDATE)", info, req.param("WorkflowId"), title, me);
        req.db().update("INSERT INTO SYSWF_STEP (WFINFOID, GONO, NODEID, USERID, ASKTYPE, NODECRTMARK, ARRIVETIME,"
                + " RECEIVETIME, KNOWTIME) VALUES (?, 0, ?, ?, 'F', '*', SYSDATE, SYSDATE, SYSDATE)", info, req.param("NodeID"), me);
        return Reply.ok(map("WorkFlow", map("Title", title, "Outline", "", "InfoID", String.valueOf(info),
                "UserStartType", d.get("USERSTARTTYPE"), "UserID", me, "GoNo", "0")));
    }

    private static String addCommit(Req r, String me) throws Exception {
        Map<String, Object> i = r.db().row("SELECT STATUS, CREATEUSER FROM SYSWF_INFO WHERE WFINFOID = ?", info(r));
        refuse(i == null || !me.equals(i.get("CREATEUSER")) || !"D".equals(i.get("STATUS")), "只能保存自己的草稿");
        refuse(r.param("Title", null) == null, "请输入标题");
        r.db().update("UPDATE SYSWF_INFO SET TITLE = ?, OUTLINE = ?, REMARK = ?, URGENTTYPE = NVL(?, URGENTTYPE),"
                + " COMMITTED = 'Y' WHERE WFINFOID = ?", r.param("Title"), r.param("Outline"), r.param("Remark"),
                r.param("UrgentType", null), info(r));
        return "保存成功";
    }

    private static String modify(Req r, String me) throws Exception {
        Map<String, Object> s = ownStep(r, me);
        refuse("E".equals(s.get("STATUS")) || "X".equals(s.get("STATUS")), "作业已结束");
        refuse(r.param("Title", null) == null, "请输入标题");
        r.db().update("UPDATE SYSWF_INFO SET TITLE = ?, OUTLINE = ?, REMARK = ?, URGENTTYPE = NVL(?, URGENTTYPE)"
                + " WHERE WFINFOID = ?", r.param("Title"), r.param("Outline"), r.param("Remark"),
                r.param("UrgentType", null), info(r));
        return "修改成功";
    }

    private static String startup(Req r, String me) throws Exception {
        Map<String, Object> s = currentStep(r, me);
        refuse(!"F".equals(s.get("ASKTYPE")) || !"D".equals(s.get("STATUS")), "作业已启动");
        refuse(r.db().scalar("SELECT COMMITTED FROM SYSWF_INFO WHERE WFINFOID = ?", info(r)) == null, "请先保存作业");
        String message = forward(r, s, r.param("NextNodeID", ""));
        close(r, s, "S", "F", r.param("Note"));
        r.db().update("UPDATE SYSWF_INFO SET STATUS = CASE WHEN STATUS = 'D' THEN 'R' ELSE STATUS END WHERE WFINFOID = ?",
                info(r));
        return message == null ? "启动成功" : message;
    }

    private static String deal(Req r, String me) throws Exception {
        Map<String, Object> s = currentStep(r, me);
        refuse(!"V".equals(s.get("ASKTYPE")), "不是待办理的作业");
        String c = r.param("DealConclusion", "");
        refuse(c.isEmpty() || !text(s.get("CONCLUSIONS")).contains(c), "该节点不能给出此结论");
        refuse(r.db().scalar("SELECT 1 FROM SYSWF_STEP WHERE WFINFOID = ? AND FROMGONO = ? AND ASKTYPE = 'A'"
                + " AND NODECRTMARK = '*'", info(r), goNo(r)) != null, "加签尚未办理完");
        String message;
        if ("V".equals(c) || "F".equals(c)) {
            message = forward(r, s, r.param("NextNodeID", ""));
        } else if ("G".equals(c)) {
            end(r, "E");
            message = "已否决，流程结束";
        } else {
            String back = "B".equals(c) ? r.param("BackGoNo", "")
                    : r.db().scalar("SELECT STARTNODEID FROM SYSWF_DEF WHERE WORKFLOWID = ?", s.get("WORKFLOWID"));
            Map<String, Object> to = r.db().row("SELECT NODEID, USERID, ASKTYPE FROM SYSWF_STEP WHERE WFINFOID = ?"
                    + " AND GONO < ? AND NODEID = ? AND ASKTYPE IN ('V', 'F') ORDER BY GONO DESC", info(r), goNo(r), back);
            refuse(to == null || back.equals(s.get("NODEID")), "请选择回退节点");
            newStep(r, to.get("NODEID"), to.get("USERID"), text(to.get("ASKTYPE")), goNo(r), 0);
            readers(r, back, r.param("NextReaders", ""));
            if ("F".equals(to.get("ASKTYPE"))) {
                r.db().update("UPDATE SYSWF_INFO SET STATUS = 'D' WHERE WFINFOID = ?", info(r));
            }
            message = "已退回" + r.db().scalar("SELECT USER_NAME FROM SYS_USER WHERE USER_ID = ?", to.get("USERID"));
        }
        close(r, s, c, "V", r.param("Note"));
        return message == null ? "办理成功" : message;
    }

    /**
     * Sends the job from step s to nextNode (a line's end): an end node ends it (answering the message for that),
     * else the next handler gets a step there and the readers theirs.
     */
    private static String forward(Req r, Map<String, Object> s, String nextNode) throws Exception {
        Map<String, Object> n = r.db().row("SELECT N.NODETYPE, N.ROLEID, N.DEALHOURS FROM SYSWF_LINE L JOIN SYSWF_NODE N"
                + " ON N.WORKFLOWID = L.WORKFLOWID AND N.NODEID = L.TONODEID WHERE L.WORKFLOWID = ? AND L.FROMNODEID = ?"
                + " AND L.TONODEID = ?", s.get("WORKFLOWID"), s.get("NODEID"), nextNode);
        refuse(n == null, "请选择下一节点");
        if ("E".equals(n.get("NODETYPE"))) {
            end(r, "E");
            return "办理完成，流程结束";
        }
        String next = r.param("NextUserID", "");
        refuse(r.db().scalar("SELECT 1 FROM SYS_USER_ROLE WHERE USER_ID = ? AND ROLE_ID = ?", next, n.get("ROLEID")) == null,
                "请选择下一节点的办理人");
        newStep(r, nextNode, next, "V", goNo(r), number(text(n.get("DEALHOURS"))));
        readers(r, nextNode, r.param("NextReaders", ""));
        return null;
    }

    private static String cancelDeal(Req r, String me) throws Exception {
        Map<String, Object> s = ownStep(r, me);
        refuse("*".equals(s.get("NODECRTMARK")) || "".equals(text(s.get("DEALCONCLUSION"))), "作业尚未办理");
        refuse(!"D".equals(s.get("STATUS")) && !"R".equals(s.get("STATUS")), "作业已结束");
        refuse(r.db().scalar("SELECT 1 FROM SYSWF_STEP WHERE WFINFOID = ? AND FROMGONO = ? AND ASKTYPE IN ('V', 'F')"
                + " AND (NODECRTMARK IS NULL OR RECEIVETIME IS NOT NULL)", info(r), goNo(r)) != null, "下一步已签收，不能撤办");
        refuse(r.db().scalar("SELECT 1 FROM SYSWF_STEP WHERE WFINFOID = ? AND FROMGONO = ? AND ASKTYPE IN ('V', 'F')",
                info(r), goNo(r)) == null, "没有可撤回的下一步");
        r.db().update("DELETE FROM SYSWF_STEP WHERE WFINFOID = ? AND FROMGONO = ?", info(r), goNo(r));
        r.db().update("UPDATE SYSWF_STEP SET NODECRTMARK = '*', DEALCONCLUSION = NULL, DEALTIME = NULL WHERE WFINFOID = ?"
                + " AND GONO = ?", info(r), goNo(r));
        if ("F".equals(s.get("ASKTYPE"))) {
            r.db().update("UPDATE SYSWF_INFO SET STATUS = 'D' WHERE WFINFOID = ?", info(r));
        }
        return "撤办成功";
    }

    /** Transfer (T) or undertake (U): step s closes and person to gets the same node. */
    private static String handOver(Req r, Map<String, Object> s, String to, String conclusion, String message)
            throws Exception {
        refuse(to.equals(s.get("USERID")) || r.db().scalar("SELECT 1 FROM SYS_USER_ROLE WHERE USER_ID = ? AND ROLE_ID = ?",
                to, s.get("ROLEID")) == null, "请选择有权办理该节点的人员");
        close(r, s, conclusion, "V", r.param("Reason"));
        newStep(r, s.get("NODEID"), to, "V", goNo(r), 0);
        readers(r, s.get("NODEID"), r.param("NextReaders", ""));
        return message;
    }

    // ---- steps

    /** A new current step, numbered after the job's last, come from step fromGoNo; due in hours (0: no limit). */
    private static void newStep(Req r, Object node, Object user, String askType, int fromGoNo, Integer hours)
            throws Exception {
        long now = System.currentTimeMillis();
        r.db().update("INSERT INTO SYSWF_STEP (WFINFOID, GONO, NODEID, USERID, ASKTYPE, FROMGONO, NODECRTMARK, ARRIVETIME,"
                + " MUSTENDTIME, RECEIVETIME) SELECT ?, NVL(MAX(GONO), -1) + 1, ?, ?, ?, ?, '*', ?, ?, ? FROM SYSWF_STEP"
                + " WHERE WFINFOID = ?", info(r), node, user, askType, fromGoNo, new Timestamp(now),
                hours != null && hours > 0 ? new Timestamp(now + hours * 3600_000L) : null,
                "F".equals(askType) ? new Timestamp(now) : null, info(r));
    }

    /** Reading steps at the node for the ids in NextReaders (";" between them). */
    private static void readers(Req r, Object node, String ids) throws Exception {
        for (String id : ids.split(";")) {
            if (!id.trim().isEmpty()) {
                refuse(r.db().scalar("SELECT 1 FROM SYS_USER WHERE USER_ID = ?", id.trim()) == null, "阅知人不存在: " + id);
                newStep(r, node, id.trim(), "R", goNo(r), 0);
            }
        }
    }

    /** Marks step s dealt with the conclusion, after checking its kind (askType), with the note given. */
    private static String close(Req r, Map<String, Object> s, String conclusion, String askType, String note)
            throws Exception {
        refuse(!askType.equals(s.get("ASKTYPE")) && !("V".equals(askType) && "F".equals(s.get("ASKTYPE"))),
                "不是此类作业");
        refuse(!"".equals(text(s.get("DEALCONCLUSION"))), "作业已办理");
        r.db().update("UPDATE SYSWF_STEP SET DEALCONCLUSION = ?, DEALNOTE = NVL(?, DEALNOTE), DEALTIME = SYSDATE,"
                + " NODECRTMARK = NULL WHERE WFINFOID = ? AND GONO = ?", conclusion, note, info(r), goNo(r));
        return note;
    }

    /** Ends the job: no step stays current. */
    private static void end(Req r, String status) throws Exception {
        r.db().update("UPDATE SYSWF_STEP SET NODECRTMARK = NULL WHERE WFINFOID = ? AND ASKTYPE <> 'R'", info(r));
        r.db().update("UPDATE SYSWF_INFO SET STATUS = ? WHERE WFINFOID = ?", status, info(r));
    }

    /** The step named by InfoID and GoNo, with its job's and node's columns; null if there is none. */
    private static Map<String, Object> step(Req r) throws Exception {
        return r.db().row("SELECT S.*, I.WORKFLOWID, I.STATUS, N.ROLEID, N.CONCLUSIONS, N.CANDELAY, N.CANTRANSFER,"
                + " N.CANURGENT, N.CANDISCARD, N.REASSIGNTYPE FROM SYSWF_STEP S JOIN SYSWF_INFO I ON I.WFINFOID = S.WFINFOID"
                + " JOIN SYSWF_NODE N ON N.WORKFLOWID = I.WORKFLOWID AND N.NODEID = S.NODEID WHERE S.WFINFOID = ?"
                + " AND S.GONO = ?", info(r), goNo(r));
    }

    /** The step, which must be the acting person's. */
    private static Map<String, Object> ownStep(Req r, String me) throws Exception {
        Map<String, Object> s = step(r);
        refuse(s == null, "作业不存在");
        refuse(!me.equals(s.get("USERID")), "这不是您的作业");
        return s;
    }

    /** The step, which must be the acting person's and current. */
    private static Map<String, Object> currentStep(Req r, String me) throws Exception {
        Map<String, Object> s = ownStep(r, me);
        refuse(!"*".equals(s.get("NODECRTMARK")), "作业已办理");
        return s;
    }

    /** The person who dealt the node last in this job, else the first one with the node's role. */
    private static String nodeDealUser(Req r) throws Exception {
        String done = r.db().scalar("SELECT USERID FROM SYSWF_STEP WHERE WFINFOID = ? AND NODEID = ? AND ASKTYPE = 'V'"
                + " ORDER BY GONO DESC", number(r.param("InfoID")), r.param("NodeID"));
        return done != null ? done : r.db().scalar("SELECT R.USER_ID FROM SYS_USER_ROLE R JOIN SYSWF_NODE N ON N.ROLEID ="
                + " R.ROLE_ID WHERE N.WORKFLOWID = ? AND N.NODEID = ? AND R.USER_ID <> ? ORDER BY R.USER_ID",
                r.param("WorkflowId"), r.param("NodeID"), r.param("NotDealUserId", "-"));
    }

    private static Map<String, Object> node(Req r, String nodeId) throws Exception {
        Map<String, Object> n = r.db().row("SELECT * FROM SYSWF_NODE WHERE WORKFLOWID = ? AND NODEID = ?",
                r.param("WorkflowId"), nodeId);
        if (n == null) {
            throw new Refused("节点不存在: " + nodeId);
        }
        return n;
    }

    /** The job list's condition for StateCode, workflow and arrival dates (yyyyMMdd); arguments added to args. */
    private static String listWhere(Req r, String me, List<Object> args) throws Refused {
        Integer state = number(r.param("StateCode"));
        if (state == null || state < 0 || state >= STATES.length) {
            throw new Refused("状态无效: " + r.param("StateCode"));
        }
        String where = STATES[state];
        for (int i = where.indexOf('?'); i >= 0; i = where.indexOf('?', i + 1)) {
            args.add(me);
        }
        String workflow = r.param("WorkflowId", "*");
        if (!"*".equals(workflow)) {
            where += " AND I.WORKFLOWID = ?";
            args.add(workflow);
        }
        if (r.param("DealStartTime", null) != null) {
            where += " AND S.ARRIVETIME >= TO_DATE(?, 'YYYYMMDD')";
            args.add(r.param("DealStartTime"));
        }
        if (r.param("DealEndTime", null) != null) {
            where += " AND S.ARRIVETIME < TO_DATE(?, 'YYYYMMDD') + 1";
            args.add(r.param("DealEndTime"));
        }
        return where;
    }

    // ---- requests and answers

    /** The person logged in with the request's Token. */
    private static String me(Req r) throws Exception {
        String me = r.db().scalar("SELECT USER_ID FROM SYS_LOGIN WHERE TOKEN = ? AND LOGOUT_TIME IS NULL",
                r.param("Token", "-"));
        if (me == null) {
            throw new Refused("登录已失效，请重新登录");
        }
        return me;
    }

    /** An action answering {WorkFlow:{Success, Message}}; Know, which sends no Token, acts for its UserID. */
    private static Reply action(Req req, Action action) throws Exception {
        try {
            String me = req.param("Token") == null ? req.param("UserID", "-") : me(req);
            return Reply.ok(map("WorkFlow", map("Success", "T", "Message", action.run(req, me), "TestResult", true)));
        } catch (Refused e) {
            return Reply.envelope(false, "Fail", "", e.getMessage(),
                    map("WorkFlow", map("Success", "F", "Message", e.getMessage(), "TestResult", false)));
        }
    }

    /** An action answering the plain envelope. */
    private static Reply plain(Req req, Action action) throws Exception {
        try {
            return Reply.ok(map("Message", action.run(req, me(req))));
        } catch (Refused e) {
            return Reply.fail(e.getMessage());
        }
    }

    private static void refuse(boolean refused, String message) throws Refused {
        if (refused) {
            throw new Refused(message);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> table(Db db, String sql, Object... args) throws Exception {
        Map<String, Object> table = db.table(sql, args);
        for (Map<String, Object> row : (List<Map<String, Object>>) table.get("Value")) {
            row.replaceAll((k, v) -> v == null ? "" : v);
        }
        return table;
    }

    private static Integer info(Req r) {
        return number(r.param("InfoID"));
    }

    private static int goNo(Req r) {
        Integer g = number(r.param("GoNo"));
        return g == null ? -1 : g;
    }

    /** A number the app may send as "3" or "3.0". */
    private static Integer number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String like(Req r) {
        return "%" + r.param("SearchContent", "") + "%";
    }

    private static String text(Object v) {
        return v == null ? "" : Db.text(v);
    }
}
