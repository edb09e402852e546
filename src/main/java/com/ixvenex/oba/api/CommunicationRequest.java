/*
 * Wraps the server's communication endpoints for notices, alert senders, personal hints, note
 * sending and a registration check. Every method fills a fresh HashMap with form keys from the
 * constants below. It joins path segments, for example COMMUNICATION + NOTICE + LIST gives
 * "/Communication/Notice/List", and posts the map through the inherited HTTP client to the address
 * getAjaxServerURLT gives for that path. The response text goes to ApiResponse.parse, with
 * DataTableVo for list calls and Object for actions. No state is kept between calls and no call
 * order is needed. The Token travels as a form field, not a header.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CommunicationRequest extends WebRequest {

    /**
     * Paths are built as resource then action. That is why LIST, READ, SEND, MODIFY and DELETE
     * serve several resources: ALERTSENDER + SEND gives "/AlertSender/Send", while SENDNOTE + SEND
     * gives "/SendNote/Send".
     */
    private static final String COMMUNICATION = "/Communication";
    private static final String NOTICE = "/Notice";
    private static final String ALERTSENDER = "/AlertSender";
    private static final String PERSONHINT = "/PersonHint";
    private static final String SENDNOTE = "/SendNote";
    private static final String TYPELIST = "/TypeList";
    private static final String GROUPLIST = "/GroupList";
    private static final String USERLIST = "/UserList";
    private static final String COMPUTERLIST = "/ComputerList";
    private static final String SEND = "/Send";
    private static final String COMPUTERGROUPLIST = "/ComputerGroupList";
    private static final String FIX = "/Fix";
    private static final String LIST = "/List";
    private static final String READ = "/Read";
    private static final String MODIFY = "/Modify";
    private static final String DELETE = "/Delete";
    private static final String CHECK_COMMUNICATION = "/CheckCommunication";

    /*
     * 消息: Token
     */
    private static final String PARAM_TOKEN = "Token";

    /*
     * 消息: 消息类型
     */
    private static final String PARAM_TYPE = "Type";

    /*
     * 消息: 用户ID
     */
    private static final String PARAM_USERID = "UserId";


    /*
     * 消息: 群ID
     */
    private static final String PARAM_GROUPID = "GroupId";

    /**
     * Form key sent by getNoticeList and setNoticeRead next to ComputerNo. Its value is forwarded
     * unchanged.
     */
    private static final String PARAM_RECEIVENOTICEASCOMPUTER = "ReceiveNoticeAsComputer";

    /*
     * 消息: 本机计算机号
     */
    private static final String PARAM_COMPUTERNO = "ComputerNo";

    /*
     * 消息: 要设为已读的消息MB号
     */
    private static final String PARAM_MAXUNREADMBNO = "MaxUnreadMBNo";

    /*
     * 注册状态: 检查项目类型
     */
    private static final String PARAM_CHECKFUN = "CheckFun";
    /*
     * 注册状态: 通信模式
     */
    private static final String PARAM_COMMUN_TYPE = "CommunType";
    /**
     * Form key used only by checkCommunication, alongside CommunType and CheckFun.
     */
    private static final String PARAM_ASK_TYPE = "AskType";


    /*
     * 警报发送人: 用户ID
     */

    private static final String PARAM_SENDMAN = "SendMan";

    /**
     * Form key sent together with SendMan by alertSenderModify, alertSenderDelete and
     * alertSenderSend.
     */
    private static final String PARAM_SENDNO = "SendNo";

    /*
     * 警报发送人: 标题
     */
    private static final String PARAM_TITLE = "Title";

    /*
     * 警报发送人: 内容
     */
    private static final String PARAM_CONTENT = "Content";

    /*
     * 警报发送人: 主键
     */
    private static final String PARAM_IANO = "IANO";

    /*
     * 个人提示: SAC 记录编号
     */
    private static final String PARAM_SACNO = "SacNo";

    /*
     * 个人提示: SAC 暗记
     */
    private static final String PARAM_BUGNO = "BugNo";

    /*
     * 个人提示: 已处理备注
     */
    private static final String PARAM_FIXEDREMARK = "FixedRemark";


    /**
     * These five keys are sent only by sendNoteSend. Each value is one string built by the caller,
     * and this class forwards it without splitting, joining or checking it.
     */
    private static final String PARAM_USERGROUPS = "UserGroups";

    private static final String PARAM_USERS = "Users";

    private static final String PARAM_COMPUTERS = "Computers";

    private static final String PARAM_MSGTYPE = "MsgType";

    private static final String PARAM_URGENTMARK = "UrgentMark";

    /**
     * Sends six fields, including Type and GroupId. setNoticeRead reuses the Token, UserId,
     * ReceiveNoticeAsComputer and ComputerNo keys under "/Communication/Notice/Read". Both
     * requests therefore carry the same identifying fields.
     */
    public static ApiResponse<DataTableVo> getNoticeList(String Token, String Type, String UserId, String GroupId, String ReceiveNoticeAsComputer, String ComputerNo) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_TYPE, Type);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_GROUPID, GroupId);
        params.put(PARAM_RECEIVENOTICEASCOMPUTER, ReceiveNoticeAsComputer);
        params.put(PARAM_COMPUTERNO, ComputerNo);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + NOTICE + LIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    /**
     * Differs from the notice list by dropping Type and GroupId and adding MaxUnreadMBNo. The
     * reply is parsed as a plain Object rather than a table.
     */
    public static ApiResponse<Object> setNoticeRead(String Token, String UserId, String ReceiveNoticeAsComputer, String ComputerNo, String MaxUnreadMBNo) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_RECEIVENOTICEASCOMPUTER, ReceiveNoticeAsComputer);
        params.put(PARAM_COMPUTERNO, ComputerNo);
        params.put(PARAM_MAXUNREADMBNO, MaxUnreadMBNo);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + NOTICE + READ), params, null).getResponseAsString(null), Object.class);
    }


    /**
     * Lists alert senders from "/Communication/AlertSender/List". Type and UserId are the only
     * filters sent with the Token.
     */
    public static ApiResponse<DataTableVo> getAlertSenderList(String Token, String Type, String UserId) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_TYPE, Type);
        params.put(PARAM_USERID, UserId);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + ALERTSENDER + LIST), params, null).getResponseAsString(null), DataTableVo.class);
    }


    /**
     * Modify, delete and send for alert senders all carry IANO, SendMan and SendNo to point at the
     * record. Modify adds Title and Content, delete adds nothing, and send adds UserId.
     */
    public static ApiResponse<Object> alertSenderModify(String Token, String IANO, String SendMan, String SendNo, String Title, String Content) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_IANO, IANO);
        params.put(PARAM_SENDMAN, SendMan);
        params.put(PARAM_SENDNO, SendNo);
        params.put(PARAM_TITLE, Title);
        params.put(PARAM_CONTENT, Content);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + ALERTSENDER + MODIFY), params, null).getResponseAsString(null), Object.class);
    }


    public static ApiResponse<Object> alertSenderDelete(String Token, String IANO, String SendMan, String SendNo) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_IANO, IANO);
        params.put(PARAM_SENDMAN, SendMan);
        params.put(PARAM_SENDNO, SendNo);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + ALERTSENDER + DELETE), params, null).getResponseAsString(null), Object.class);
    }

    /**
     * Posts to "/Communication/AlertSender/Send". This is the only alert-sender action that
     * includes UserId.
     */
    public static ApiResponse<Object> alertSenderSend(String Token, String IANO, String UserId, String SendMan, String SendNo) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_IANO, IANO);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_SENDMAN, SendMan);
        params.put(PARAM_SENDNO, SendNo);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + ALERTSENDER + SEND), params, null).getResponseAsString(null), Object.class);
    }

    /**
     * The personal hint list needs only Token and UserId. personHintFix posts to
     * "/Communication/PersonHint/Fix" with those two plus SacNo, BugNo and FixedRemark.
     */
    public static ApiResponse<DataTableVo> getPersonHintList(String Token, String UserId) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_USERID, UserId);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + PERSONHINT + LIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    public static ApiResponse<Object> personHintFix(String Token, String UserId, String SacNo, String BugNo, String FixedRemark) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_SACNO, SacNo);
        params.put(PARAM_BUGNO, BugNo);
        params.put(PARAM_FIXEDREMARK, FixedRemark);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + PERSONHINT + FIX), params, null).getResponseAsString(null), Object.class);
    }

    /**
     * The five SendNote list calls send the Token alone and differ only in their last path
     * segment: TypeList, GroupList, UserList, ComputerGroupList or ComputerList. Each reply is
     * parsed into a DataTableVo.
     */
    public static ApiResponse<DataTableVo> sendNoteTypeList(String Token) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + TYPELIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    public static ApiResponse<DataTableVo> sendNoteGroupList(String Token) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + GROUPLIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    public static ApiResponse<DataTableVo> sendNoteUserList(String Token) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + USERLIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    public static ApiResponse<DataTableVo> sendNoteComputerGroupList(String Token) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + COMPUTERGROUPLIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    public static ApiResponse<DataTableVo> sendNoteComputerList(String Token) throws IOException, JSONException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + COMPUTERLIST), params, null).getResponseAsString(null), DataTableVo.class);
    }

    /**
     * Posts nine fields to "/Communication/SendNote/Send". Title and Content reuse the same keys
     * as alertSenderModify. Both UserId and Users are sent as separate keys.
     */
    public static ApiResponse<Object> sendNoteSend(String Token, String UserGroups, String UserId, String Users, String Computers, String MsgType, String UrgentMark, String Title, String Content) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TOKEN, Token);
        params.put(PARAM_USERGROUPS, UserGroups);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_USERS, Users);
        params.put(PARAM_COMPUTERS, Computers);
        params.put(PARAM_MSGTYPE, MsgType);
        params.put(PARAM_URGENTMARK, UrgentMark);
        params.put(PARAM_TITLE, Title);
        params.put(PARAM_CONTENT, Content);
        return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + SENDNOTE + SEND), params, null).getResponseAsString(null), Object.class);
    }

    /**
     * Unlike the other methods, this sends no Token and declares no checked exception. Any
     * exception from posting or parsing, IOException included, is rethrown wrapped in a
     * RuntimeException. Callers reach the original through getCause().
     */
    public static ApiResponse<Object> checkCommunication(String CommunType, String UserId, String AskType, String CheckFun) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_COMMUN_TYPE, CommunType);
        params.put(PARAM_USERID, UserId);
        params.put(PARAM_ASK_TYPE, AskType);
        params.put(PARAM_CHECKFUN, CheckFun);
        try {
            return ApiResponse.parse(HTTP.post(getAjaxServerURLT(COMMUNICATION + CHECK_COMMUNICATION), params, null).getResponseAsString(null), Object.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
