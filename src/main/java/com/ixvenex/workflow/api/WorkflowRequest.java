/*
 * Wraps the server's workflow endpoints as static calls, each of which turns its arguments into a
 * flat map of named form parameters, sends it to a path under "/Workflow" resolved by the
 * inherited getAjaxServerURLT, and hands back the reply. Apart from downloadAccessory, which
 * issues a GET and streams the body into a local file, every method calls HTTP.post and reads the
 * whole reply as a string. Most then decode that string with ApiResponse.parse into a typed value
 * object, while a few return the raw string for the caller to interpret. No state is kept between
 * calls: each call builds its own map, and the token and ids that many methods share (WorkflowId,
 * NodeID, InfoID, GoNo, UserID) must be passed in again on every call.
 */
package com.ixvenex.workflow.api;

import android.os.Environment;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.workflow.model.AddBeginVo;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.CanDealConclusionVo;
import com.ixvenex.workflow.model.InterfaceParameterVo;
import com.ixvenex.workflow.model.InterfacesVo;
import com.ixvenex.workflow.model.LoadNodeVo;
import com.ixvenex.workflow.model.NextDealNodeVo;
import com.ixvenex.workflow.model.NodeDealUserVo;
import com.ixvenex.workflow.model.OBAInterfaceInfoVo;
import com.ixvenex.workflow.model.ParamTableInfoVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Extends WebRequest to reach the HTTP field and the getAjaxServerURLT method that every method
 * here calls. No instance state is declared, and every method is static final, so a subclass can
 * neither override nor hide them.
 */
public class WorkflowRequest extends WebRequest{
    /**
     * Path prefix placed in front of each endpoint constant. Paths are built by plain string
     * concatenation, so WORKFLOW + GETLIST becomes "/Workflow/GetList"; each endpoint constant
     * therefore has to begin with its own slash.
     */
    private static final String WORKFLOW = "/Workflow";
    private static final String GETDEFLIST = "/GetDefList";
    /**
     * Constants without a leading slash are form parameter names, and those with one are endpoint
     * paths. Keys are sent exactly as spelled here, so changing one changes the key the server
     * receives.
     */
    private static final String TOKEN = "Token";
    private static final String USERID = "UserID";
    private static final String USERNO = "UserNo";
    private static final String WORKFLOWID = "WorkflowId";
    private static final String STATECODE = "StateCode";
    private static final String DEALSTARTTIME = "DealStartTime";
    private static final String DEALENDTIME = "DealEndTime";
    private static final String GETTOTALCOUNT = "/GetTotalCount";
    private static final String GETLIST = "/GetList";
    /**
     * Unlike most keys, this one starts in lower case. getOBAInterfaceInfo sends it, while
     * getInterfaceParameter sends its call number under CALL_NO instead.
     */
    private static final String OBACALLNO = "obaCallNo";
    private static final String INFOID = "InfoID";
    private static final String CALL_NO = "CallNo";
    private static final String GET_INTERFACE_PARAMETER = "/GetInterfaceParameter";
    private static final String GETSTARTNODELIST = "/GetStartNodeList";
    private static final String GETDEALNODELIST = "/GetDealNodeList";
    private static final String NODEID = "NodeID";
    /**
     * Shared by testDealCondition and validate; validate fills it from its otherNodeId argument.
     */
    private static final String TONODEID = "ToNodeID";
    private static final String DEALCONCLUSION = "DealConclusion";
    private static final String GETBACKNODELIST = "/GetBackNodeList";
    /**
     * Sent by many of the per-record methods alongside WorkflowId, InfoID and NodeID.
     */
    private static final String GONO = "GoNo";
    private static final String GETNEXTDEALNODE = "/GetNextDealNode";
    private static final String GETDEALUSER_LIST = "/GetDealUserList";
    private static final String ADDITION = "/Addition";
    private static final String NEXTNODEID = "NextNodeID";
    private static final String ADDITIONDEALUSER = "AdditionDealUser";
    private static final String NOTE = "Note";
    private static final String ADDITIONDEAL = "/AdditionDeal";
    private static final String GETUSERS = "/GetUsers";
    private static final String ROLEID = "RoleId";
    private static final String SEARCHCONTENT = "SearchContent";
    private static final String ALLOWSELF = "AllowSelf";
    /**
     * Used by both getDealUserList and getDealUserListD, the latter inserting a "/Deal" segment
     * before it.
     */
    private static final String GETDEALUSERLIST = "/GetDealUserList";
    private static final String GETNODEREADERLIST = "/GetNodeReaderList";
    private static final String GETTRANSFERUSERLIST = "/GetTransferUserList";
    private static final String TRANSFERTOUSER = "TransferToUser";
    private static final String ADDBEGIN = "/AddBegin";
    private static final String RECEIVE = "/Receive";
    private static final String ADDCOMMIT = "/AddCommit";
    private static final String URGENTTYPE = "UrgentType";
    private static final String TITLE = "Title";
    private static final String OUTLINE = "Outline";
    private static final String REMARK = "Remark";
    private static final String ADDROLLBACK = "/AddRollback";
    private static final String LOADINFO = "/LoadInfo";
    private static final String MODIFY = "/Modify";
    private static final String DELETE = "/Delete";
    private static final String STARTUP = "/Startup";
    private static final String NEXTUSERID = "NextUserID";
    private static final String NEXTREADERS = "NextReaders";
    private static final String KNOW = "/Know";
    private static final String ASKTYPE = "AskType";
    private static final String REASON = "Reason";
    private static final String DELAY = "/Delay";
    private static final String TRANSFTER = "/Transfter";
    private static final String UNDERTAKE = "/Undertake";
    private static final String URGENT = "/Urgent";
    private static final String ASKREASSIGIN = "/AskReAssigin";
    /**
     * deal() uses this constant, while getDealUserListD writes the same "/Deal" segment as a
     * string literal.
     */
    private static final String DEAL = "/Deal";
    private static final String BACKGONO = "BackGoNo";
    private static final String NOTDEALUSERID = "NotDealUserId";
    private static final String CANCELDEAL = "/CancelDeal";
    private static final String READ = "/Read";
    private static final String MONITORED = "/Monitored";
    private static final String DISCARD = "/Discard";
    private static final String DOREASSIGN = "/DoReAssign";
    private static final String ISAUTORUNNODE = "/IsAutoRunNode";
    private static final String TESTDEALCONDITION = "/TestDealCondition";
    private static final String GETNEXTNODEDEALUSER = "/GetNextNodeDealUser";
    private static final String AUTORUN = "/AutoRun";
    private static final String GETCANDEALCLUSIONLIST = "/GetCanDealConclusionList";
    private static final String GETCANDEALCLUSIONSQL = "/GetCanDealConclusionSQL";
    private static final String LOADNODE = "/LoadNode";
    private static final String GETNODEDEALUSER = "/GetNodeDealUser";
    private static final String VALIDATE = "/Validate";
    private static final String GETINTERFACES = "/GetInterfaces";
    /**
     * Middle segment for the interface and accessory calls, giving paths such as
     * "/Workflow/Node/GetAccessoryList".
     */
    private static final String NODE = "/Node";
    private static final String GETOBAINTERFACEINFO = "/GetOBAInterfaceInfo";
    private static final String GETPARAMTABLEINFO = "/GetParamTableInfo";
    private static final String GETACCESSORYLIST = "/GetAccessoryList";
    /**
     * The only path here that is fetched with HTTP.get rather than HTTP.post.
     */
    private static final String DOWNLOADACCESSORY = "/DownloadAccessory";
    private static final String FILENO = "FileNo";
    private static final String DELETEACCESSORY = "/DeleteAccessory";
    private static final String GETDATATABLEDEF = "/GetDataTableDef";
    private static final String TABLEID = "TableId";
    private static final String GETDATACOLDEF = "/GetDataColDef";
    private static final String DATAREPLACEPARAM = "/DataReplaceParam";
    /**
     * Lower-case key like OBACALLNO; dataReplaceParam sends its expString argument under it.
     */
    private static final String EXPSTRING = "expString";
    private static final String GETFLOWCHARTINFO = "/GetFlowChartInfo";

    /**
     * Sends only Token and UserID, with no workflow id, and decodes the reply into a DataTableVo.
     * The null third argument to HTTP.post is passed the same way in every request in this class.
     */
    public static final ApiResponse<DataTableVo> getDefList(String token, String userId) throws IOException, JSONException {
        // HashMap accepts null values, so an argument passed as null is still stored under its
        // key; what the request then sends for it is decided by HTTP.post, not here.
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(USERID, userId);
        // The URL is resolved on each call from the concatenated path, and the whole reply body is
        // read into memory as one string before parsing. Nothing here catches exceptions, so an
        // IOException from the request reaches the caller unchanged.
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETDEFLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Takes the same WorkflowId and StateCode pair that getList sends, so a count can be requested
     * with the same filter as a list.
     */
    public static final ApiResponse<Object> getTotalCount(String token, String userId, String workflowId, String stateCode) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(USERID, userId);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(STATECODE, stateCode);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETTOTALCOUNT), requestParameters, null).getResponseAsString();
        // Parsing against Object.class leaves the payload untyped, so the caller has to inspect or
        // cast whatever ApiResponse.parse produces for it.
        return ApiResponse.parse(result, Object.class);
    }

    /**
     * Sends seven parameters. The two time bounds go out as the caller's strings, untouched:
     * nothing here parses or validates their format. userNo travels under UserNo, a key distinct
     * from UserID.
     */
    public static final ApiResponse<DataTableVo> getList(String token, String userId, String workflowId, String stateCode, String dealStartTime, String dealEndTime, String userNo) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(USERID, userId);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(STATECODE, stateCode);
        requestParameters.put(DEALSTARTTIME, dealStartTime);
        requestParameters.put(DEALENDTIME, dealEndTime);
        requestParameters.put(USERNO, userNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * The argument order differs from the key names' order: callNo is the fourth argument and
     * userID the fifth, and they go under CallNo and UserID respectively. A HashMap does not keep
     * insertion order, so only the key-to-argument pairing matters, not the order of the put
     * calls.
     */
    public static final ApiResponse<InterfaceParameterVo> getInterfaceParameter(String token, String workflowId, String infoId, String callNo, String userID) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userID);
        requestParameters.put(CALL_NO, callNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GET_INTERFACE_PARAMETER), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, InterfaceParameterVo.class);
    }

    /**
     * Takes the same two values as getDefList but posts them to /Workflow/GetStartNodeList, again
     * decoding a DataTableVo.
     */
    public static final ApiResponse<DataTableVo> getStartNodeList(String token, String userId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(USERID, userId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETSTARTNODELIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Identified by workflow, node and GoNo, with no InfoID. getBackNodeList sends InfoID in the
     * place of NodeID.
     */
    public static final ApiResponse<DataTableVo> getDealNodeList(String token, String workflowId, String nodeId, String goNo) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETDEALNODELIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Same shape as getDealNodeList, but it sends InfoID where that method sends NodeID, so the
     * record rather than the node selects the result.
     */
    public static final ApiResponse<DataTableVo> getBackNodeList(String token, String workflowId, String infoId, String goNo) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETBACKNODELIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Sends the full position (WorkflowId, NodeID, InfoID, GoNo), the user and a DealConclusion,
     * and decodes a NextDealNodeVo. The DealConclusion key is shared with addition, additionDeal,
     * deal, testDealCondition and autoRun.
     */
    public static final ApiResponse<NextDealNodeVo> getNextDealNode(String token, String workflowId, String nodeId, String infoId, String userId, String goNo, String dealConclusion) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETNEXTDEALNODE), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, NextDealNodeVo.class);
    }

    /**
     * One of the widest requests here, with ten keys. Besides the position fields it carries both
     * NodeID and NextNodeID, the conclusion, an AdditionDealUser value and a Note, and it decodes
     * an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> addition(String token, String workflowId, String nodeId, String nextNodeId, String infoId, String userId, String goNo, String dealConclusion, String additionDealUser, String note) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(NEXTNODEID, nextNodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        requestParameters.put(ADDITIONDEALUSER, additionDealUser);
        requestParameters.put(NOTE, note);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ADDITION), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Same keys as addition minus NextNodeID and AdditionDealUser, posted to /AdditionDeal; both
     * methods decode an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> additionDeal(String token, String workflowId, String nodeId, String infoId, String userId, String goNo, String dealConclusion, String note) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        requestParameters.put(NOTE, note);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ADDITIONDEAL), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * allowSelf is a String rather than a boolean and is sent as given, as are RoleId and
     * SearchContent. Nothing here filters the returned table, so any narrowing by role or search
     * text happens in the reply itself.
     */
    public static final ApiResponse<DataTableVo> getUsers(String token, String roleId, String userId, String searchContent, String allowSelf) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(ROLEID, roleId);
        requestParameters.put(USERID, userId);
        requestParameters.put(SEARCHCONTENT, searchContent);
        requestParameters.put(ALLOWSELF, allowSelf);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETUSERS), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Posts to /Workflow/GetDealUserList. getDealUserListD sends identical parameters to
     * /Workflow/Deal/GetDealUserList.
     */
    public static final ApiResponse<DataTableVo> getDealUserList(String token, String workflowId, String nodeId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETDEALUSERLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Differs from getDealUserList only in the extra "/Deal" segment, which is concatenated
     * between the prefix and the endpoint.
     */
    public static final ApiResponse<DataTableVo> getDealUserListD(String token, String workflowId, String nodeId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        // The literal must keep its leading slash; without it the path would read
        // "/WorkflowDeal/GetDealUserList".
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + "/Deal" + GETDEALUSERLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Uses the same three keys as getDealUserList against its own endpoint and decodes a
     * DataTableVo.
     */
    public static final ApiResponse<DataTableVo> getNodeReaderList(String token, String workflowId, String nodeId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETNODEREADERLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Shares its endpoint with GetTransferUserList, whose name differs only in the case of its
     * first letter. This one sends UserID, while the other sends InfoID and GoNo instead, so
     * calling the wrong one changes which keys reach the server without any compile-time sign.
     */
    public static final ApiResponse<DataTableVo> getTransferUserList(String token, String workflowId, String nodeId, String userId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETTRANSFERUSERLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Same path as getTransferUserList, but it identifies the record by InfoID and GoNo and sends
     * no UserID.
     */
    public static final ApiResponse<DataTableVo> GetTransferUserList(String token, String workflowId, String nodeId, String InfoId, String GoNo) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, InfoId);
        requestParameters.put(GONO, GoNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETTRANSFERUSERLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Returns an AddBeginVo rather than an AdditionVo. It sends no InfoID, whereas addCommit and
     * addRollback both require one.
     */
    public static final ApiResponse<AddBeginVo> addBegin(String token, String workflowId, String nodeId, String userId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ADDBEGIN), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AddBeginVo.class);
    }

    /**
     * The signature puts userId before workflowId, unlike most methods here, so positional callers
     * must follow this exact order. urgentType, title, outline and remark go out unchanged under
     * UrgentType, Title, Outline and Remark.
     */
    public static final ApiResponse<AdditionVo> addCommit(String token, String userId, String workflowId, String nodeId, String infoId, String urgentType, String title, String outline, String remark) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(USERID, userId);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(URGENTTYPE, urgentType);
        requestParameters.put(TITLE, title);
        requestParameters.put(OUTLINE, outline);
        requestParameters.put(REMARK, remark);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ADDCOMMIT), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Sends only Token, WorkflowId and InfoID, with no node, user or GoNo, and decodes an
     * AdditionVo.
     */
    public static final ApiResponse<AdditionVo> addRollback(String token, String workflowId, String infoId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ADDROLLBACK), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Sends no Token and returns the raw response string without parsing, so decoding is left to
     * the caller.
     */
    public static final String loadInfo(String workflowId, String infoId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + LOADINFO), requestParameters, null).getResponseAsString();
    }

    /**
     * Carries the same descriptive fields as addCommit (UrgentType, Title, Outline, Remark) plus
     * the NodeID, UserID and GoNo position, and decodes into ApiResponse<Object>.
     */
    public static final ApiResponse<Object> modify(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String urgentType, String title, String outline, String remark) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(URGENTTYPE, urgentType);
        requestParameters.put(TITLE, title);
        requestParameters.put(OUTLINE, outline);
        requestParameters.put(REMARK, remark);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + MODIFY), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, Object.class);
    }

    /**
     * Sends the token plus the six-key position set (WorkflowId, InfoID, NodeID, UserID, GoNo),
     * which receive, askReAssigin, cancelDeal, read and monitored also use. The reply is decoded
     * as Object, as in modify and deleteAccessory.
     */
    public static final ApiResponse<Object> delete(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + DELETE), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, Object.class);
    }

    /**
     * Carries the current position plus the hand-off target: NextNodeID, NextUserID and
     * NextReaders. Each is a single string, so whatever form the server expects for several users
     * has to be produced by the caller before this call.
     */
    public static final ApiResponse<AdditionVo> startup(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String note, String nextNodeId, String nextUserId, String nextReaders) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(NOTE, note);
        requestParameters.put(NEXTNODEID, nextNodeId);
        requestParameters.put(NEXTUSERID, nextUserId);
        requestParameters.put(NEXTREADERS, nextReaders);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + STARTUP), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * The only method returning a parsed ApiResponse that sends no Token. AskType is passed
     * through as supplied, and the reply decodes into an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> know(String workflowId, String infoId, String nodeId, String userId, String goNo, String askType) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(ASKTYPE, askType);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + KNOW), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Uses the token plus the same position keys as delete, decoding an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> receive(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + RECEIVE), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * The token and position keys plus Reason, which transfer and undertake also send.
     */
    public static final ApiResponse<AdditionVo> delay(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String reason) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(REASON, reason);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + DELAY), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Sends exactly the same nine keys as undertake and differs from it only in the endpoint path.
     * Reason is put after TransferToUser, but map order has no effect on the request.
     */
    public static final ApiResponse<AdditionVo> transfer(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String reason, String transferToUser, String nextReaders) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(TRANSFERTOUSER, transferToUser);
        requestParameters.put(REASON, reason);
        requestParameters.put(NEXTREADERS, nextReaders);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + TRANSFTER), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Identical to transfer except that it posts to /Workflow/Undertake; the target user still
     * travels under the TransferToUser key.
     */
    public static final ApiResponse<AdditionVo> undertake(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String reason, String transferToUser, String nextReaders) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(TRANSFERTOUSER, transferToUser);
        requestParameters.put(REASON, reason);
        requestParameters.put(NEXTREADERS, nextReaders);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + UNDERTAKE), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * UrgentType here is the same key that addCommit and modify send.
     */
    public static final ApiResponse<AdditionVo> urgent(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String urgentType) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(URGENTTYPE, urgentType);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + URGENT), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Token plus the shared position keys, with nothing else, decoding an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> askReAssigin(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + ASKREASSIGIN), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * The largest request in the class, at twelve keys, and the only one that sends BackGoNo. The
     * caller supplies the forward target (NextNodeID, NextUserID, NextReaders) and BackGoNo
     * together. Any of them left null is still stored in the map with a null value.
     */
    public static final ApiResponse<AdditionVo> deal(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String note, String nextReaders, String dealConclusion, String nextNodeId, String nextUserId, String backGoNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(NOTE, note);
        requestParameters.put(NEXTREADERS, nextReaders);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        requestParameters.put(NEXTNODEID, nextNodeId);
        requestParameters.put(NEXTUSERID, nextUserId);
        requestParameters.put(BACKGONO, backGoNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + DEAL), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Same keys as receive and read; only the endpoint differs.
     */
    public static final ApiResponse<AdditionVo> cancelDeal(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + CANCELDEAL), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Token plus the position keys, posted to /Workflow/Read and decoded as an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> read(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + READ), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Same six keys as read, sent to /Workflow/Monitored.
     */
    public static final ApiResponse<AdditionVo> monitored(String token, String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + MONITORED), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * The position keys plus Note, decoded as an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> discard(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String note) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(NOTE, note);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + DISCARD), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * Sends no Token and returns the raw reply string unparsed. NextUserID is the same key that
     * startup and deal send.
     */
    public static final String doReAssign(String workflowId, String infoId, String nodeId, String userId, String goNo, String nextUserId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(NEXTUSERID, nextUserId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + DOREASSIGN), requestParameters, null).getResponseAsString();
    }

    /**
     * Returns the raw reply string; nothing here converts it to a boolean or any other type, so
     * the caller must read the result itself.
     */
    public static final String isAutoRunNode(String workflowId, String infoId, String nodeId, String userId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + ISAUTORUNNODE), requestParameters, null).getResponseAsString();
    }

    /**
     * Sends both DealConclusion and ToNodeID alongside the token and the position keys, decoding
     * an AdditionVo.
     */
    public static final ApiResponse<AdditionVo> testDealCondition(String token, String workflowId, String infoId, String nodeId, String userId, String goNo, String dealConclusion, String toNodeId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        requestParameters.put(TONODEID, toNodeId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + TESTDEALCONDITION), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, AdditionVo.class);
    }

    /**
     * The method name and the path differ: it posts to /Workflow/GetNextNodeDealUser. It sends
     * NextNodeID but no NodeID, and NotDealUserId is the same key getNodeDealUser sends. The reply
     * comes back as a raw string.
     */
    public static final String getNextDealUser(String token, String workflowId, String infoId, String userId, String nextNodeId, String notDealUserId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userId);
        requestParameters.put(NEXTNODEID, nextNodeId);
        requestParameters.put(NOTDEALUSERID, notDealUserId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + GETNEXTNODEDEALUSER), requestParameters, null).getResponseAsString();
    }

    /**
     * Sends no Token and returns the raw string. Its keys are those of isAutoRunNode plus GoNo and
     * DealConclusion.
     */
    public static final String autoRun(String workflowId, String infoId, String nodeId, String userId, String goNo, String dealConclusion) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        requestParameters.put(DEALCONCLUSION, dealConclusion);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + AUTORUN), requestParameters, null).getResponseAsString();
    }

    /**
     * The only method that uses ApiResponse.parseList, so the reply decodes into a List of
     * CanDealConclusionVo entries rather than a single object.
     */
    public static final ApiResponse<List<CanDealConclusionVo>> getCanDealConclusionList(String token, String workflowId, String infoId, String nodeId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETCANDEALCLUSIONLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parseList(result, CanDealConclusionVo.class);
    }

    /**
     * Same position keys as getCanDealConclusionList plus UserID, but no Token, and the reply is
     * returned raw.
     */
    public static final String getCanDealConclusionSQL(String workflowId, String infoId, String nodeId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + GETCANDEALCLUSIONSQL), requestParameters, null).getResponseAsString();
    }

    /**
     * Decodes a LoadNodeVo from only Token, WorkflowId and NodeID; no record id is sent.
     */
    public static final ApiResponse<LoadNodeVo> loadNode(String token, String workflowId, String nodeId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + LOADNODE), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, LoadNodeVo.class);
    }

    /**
     * Sends NodeID and InfoID with NotDealUserId but no UserID or GoNo, decoding a NodeDealUserVo.
     */
    public static final ApiResponse<NodeDealUserVo> getNodeDealUser(String token, String workflowId, String nodeId, String infoId, String notDealUserId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(NOTDEALUSERID, notDealUserId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETNODEDEALUSER), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, NodeDealUserVo.class);
    }

    /**
     * otherNodeId goes under the ToNodeID key, the same key testDealCondition uses. No Token or
     * UserID is sent, and the reply is returned as a raw string.
     */
    public static final String validate(String workflowId, String nodeId, String otherNodeId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(TONODEID, otherNodeId);
        requestParameters.put(GONO, goNo);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + VALIDATE), requestParameters, null).getResponseAsString();
    }

    /**
     * Path is /Workflow/Node/GetInterfaces. It sends the full position with user and GoNo and
     * decodes an InterfacesVo.
     */
    public static final ApiResponse<InterfacesVo> getInterfaces(String token, String workflowId, String nodeId, String infoId, String userId, String goNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(NODEID, nodeId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(USERID, userId);
        requestParameters.put(GONO, goNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + NODE + GETINTERFACES), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, InterfacesVo.class);
    }

    /**
     * Identified only by workflow and the obaCallNo value, with no record or node id, and decoded
     * into an OBAInterfaceInfoVo.
     */
    public static final ApiResponse<OBAInterfaceInfoVo> getOBAInterfaceInfo(String token, String workflowId, String obaCallNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(OBACALLNO, obaCallNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + NODE + GETOBAINTERFACEINFO), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, OBAInterfaceInfoVo.class);
    }

    /**
     * Token, WorkflowId and InfoID sent to /Workflow/Node/GetParamTableInfo, decoding a
     * ParamTableInfoVo.
     */
    public static final ApiResponse<ParamTableInfoVo> getParamTableInfo(String token, String workflowId, String infoId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + NODE + GETPARAMTABLEINFO), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, ParamTableInfoVo.class);
    }

    /**
     * Lists under the /Workflow/Node prefix. downloadAccessory and deleteAccessory take the same
     * WorkflowId and InfoID, plus a FileNo.
     */
    public static final ApiResponse<DataTableVo> getAccessoryList(String token, String workflowId, String infoId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + NODE + GETACCESSORYLIST), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Writes the body of a GET request to Download/fileName under external storage and returns
     * nothing. fileNo is sent to the server, while fileName is used only for the local path, so
     * the two are independent. The name check runs before any network request, so a rejected name
     * starts no download.
     */
    public static final void downloadAccessory(String token, String workflowId, String infoId, String fileNo, String fileName) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(FILENO, fileNo);
        // Nothing here creates the Download directory, so if it is missing the failure surfaces as
        // an IOException at the file-creation or write steps.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
        File files = new File(downloadDir, fileName);
        // Canonical paths resolve "..", "." and symbolic links, so only names that land strictly
        // inside Download pass. For example, "a.pdf" resolves to .../Download/a.pdf and passes,
        // while "../a.pdf" resolves to the storage root and fails. Appending File.separator stops
        // a sibling such as "../Download2/a.pdf" from passing by prefix alone.
        if (!files.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // The stream is opened outside the try, so if HTTP.get or getInputStream throws there is
        // nothing to close and no local file has been touched yet.
        InputStream inputStream = HTTP.get(getAjaxServerURLT(WORKFLOW + NODE + DOWNLOADACCESSORY), requestParameters, null).getInputStream();
        try {
            if (!files.exists()) {
                files.createNewFile();
            } else {
                files.delete();
            }
            // Opens the file for writing from offset zero; if this throws, the outer finally still
            // closes the input stream.
            OutputStream outputStream = new FileOutputStream(files);
            try {
                int bytesRead = 0;
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks. read returns the number of bytes actually filled,
                // which can be fewer than 8192, and returns -1 only at end of stream. Writing
                // bytesRead rather than buffer.length keeps leftover bytes of an earlier chunk out
                // of the file: a 20000-byte body read in full chunks yields 8192, 8192, 3616, then
                // -1.
                while ((bytesRead = inputStream.read(buffer, 0, 8192)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } finally {
                // Both streams are closed whether or not the copy completes, output first so the
                // file is flushed before the connection is released.
                outputStream.close();
            }
        } finally {
            // Runs even if creating, writing or closing the file throws, so the response stream is
            // released on every path out of the try.
            inputStream.close();
        }
    }

    /**
     * Uses the same WorkflowId, InfoID and FileNo keys as downloadAccessory, but through HTTP.post
     * to /Workflow/Node/DeleteAccessory, decoding ApiResponse<Object>.
     */
    public static final ApiResponse<Object> deleteAccessory(String token, String workflowId, String infoId, String fileNo) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        requestParameters.put(FILENO, fileNo);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + NODE + DELETEACCESSORY), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, Object.class);
    }

    /**
     * The table is chosen by the TableId key; unlike the accessory calls, the path has no /Node
     * segment.
     */
    public static final ApiResponse<DataTableVo> getDataTableDef(String token, String workflowId, String tableId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(TABLEID, tableId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETDATATABLEDEF), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

    /**
     * Same three keys as getDataTableDef, but it returns the raw string instead of decoding a
     * DataTableVo.
     */
    public static final String getDataColDef(String token, String workflowId, String tableId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(TABLEID, tableId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + GETDATACOLDEF), requestParameters, null).getResponseAsString();
    }

    /**
     * Sends expString under the lower-case expString key together with the record's InfoID, and
     * returns the raw reply without decoding.
     */
    public static final String dataReplaceParam(String token, String workflowId, String expString, String infoId) throws IOException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(EXPSTRING, expString);
        requestParameters.put(INFOID, infoId);
        return HTTP.post(getAjaxServerURLT(WORKFLOW + DATAREPLACEPARAM), requestParameters, null).getResponseAsString();
    }

    /**
     * Decodes a DataTableVo from just the token, workflow id and record id.
     */
    public static final ApiResponse<DataTableVo> getFlowChartInfo(String token, String workflowId, String infoId) throws IOException, JSONException {
        Map<String, String> requestParameters = new HashMap<>();
        requestParameters.put(TOKEN, token);
        requestParameters.put(WORKFLOWID, workflowId);
        requestParameters.put(INFOID, infoId);
        String result = HTTP.post(getAjaxServerURLT(WORKFLOW + GETFLOWCHARTINFO), requestParameters, null).getResponseAsString();
        return ApiResponse.parse(result, DataTableVo.class);
    }

}
