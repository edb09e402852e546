/*
 * A non-visual form item that holds the fields of one workflow step as named string properties,
 * plus one Boolean test flag, and registers itself with its window's manager under the ObjID from
 * its JSON settings. Other code reads and writes these fields by property name through
 * getPropertyValue and setPropertyValue. Both methods dispatch on an exact, case-sensitive match
 * against the PROPERTY_ constants. Every successful write by name is reported to the manager,
 * flagged as a default-property change when the name is WorkFlowID. Grid position, event objects
 * built from the settings' Events array and layout handled by ControlProperties complete the
 * item's role in the window.
 */
package com.ixvenex.obacon.control;

import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.property.ControlProperties;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes part in three contracts: a generic item with properties and lifecycle hooks, a holder of
 * active parameters, and a cell in a grid layout whose column, row and spans are stored here.
 */
public class OBAWorkflow implements OBAItem, OBAActiveParameterSupport, IOBAGridItem {

    /**
     * The settings object given to the constructor; getJsonSetting returns this same reference,
     * and bindEvents reads its Events array again later.
     */
    private JSONObject jsonSetting;
    private OBAWindow window;
    /**
     * Starts empty and is replaced in the constructor by the settings' ObjID, which becomes the
     * key under which the manager stores this item.
     */
    private String objID = "";
    /**
     * Filled only by setParamVal; a later call with the same name replaces the earlier value.
     */
    private HashMap<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Exchanged whole by getActiveParameters and setActiveParameters; the setter swaps in the
     * caller's map rather than merging entries.
     */
    private HashMap<String, OBAActiveParameter> activeParameter = new HashMap<String, OBAActiveParameter>();
    /**
     * Built with this item as its owner; initLayout delegates all layout work to it.
     */
    private ControlProperties controlProperties = new ControlProperties(this);

    /**
     * Key of the nested object that getValue picks out of a settings or result object.
     */
    private static final String RESULT_WORKFLOW = "WorkFlow";
    private static final String RESULT_SUCCESS = "success";
    private static final String RESULT_MESSAGE = "message";
    private static final String RESULT_VALUE = "value";

    // 受理
    private static final String PROPERTY_WORKFLOWID = "WorkFlowID";
    /**
     * Each of these strings is matched with equals in both dispatch methods, so changing one
     * changes the property name that callers must use for both reading and writing.
     */
    private static final String PROPERTY_NODEID = "NodeID";
    private static final String PROPERTY_INFOID = "InfoID";
    private static final String PROPERTY_USERID = "UserID";
    private static final String PROPERTY_USERSTARTTYPE = "UserStartType";

    // 提交
    private static final String PROPERTY_GONO = "GoNo";
    private static final String PROPERTY_URGENTTYPE = "UrgentType";
    private static final String PROPERTY_TITLE = "Title";
    private static final String PROPERTY_OUTLINE = "Outline";
    private static final String PROPERTY_REMARK = "Remark";
    private static final String PROPERTY_NEXTREADERS = "NextReaders";

    // 处理
    private static final String PROPERTY_DEALCONCLUSION = "DealConclusion";
    private static final String PROPERTY_NOTE = "Note";

    // 退件
    private static final String PROPERTY_BACKGONO = "BackGoNo";
    private static final String PROPERTY_REASON = "Reason";

    // 转办
    private static final String PROPERTY_TRANSFERTOUSER = "TransferToUser";

    // 办理情况
    private static final String PROPERTY_SUCCESS = "Success";
    private static final String PROPERTY_TOMODEID = "ToNodeID";
    private static final String PROPERTY_NOTDEALUSERID = "NoDealUserId";

    // 下一步
    private static final String PROPERTY_UI_ADDMODIFY_STARTUP = "UI_Add_Modify_StartUp";
    private static final String PROPERTY_NODETYPE = "NodeType";
    private static final String PROPERTY_MESSAGE = "Message";
    private static final String PROPERTY_NEXTGONO  = "NextGoNo";
    private static final String PROPERTY_NEXTNODEID = "NextNodeID";
    private static final String PROPERTY_NEXTUSERID = "NextUserID";

    // 归档
    private static final String PROPERTY_AUTOCONCLUSION = "AutoConclusion";
    private static final String PROPERTY_TESTRESULT = "TestResult";

    // 读取下一操作人员SQL
    private static final String PROPERTY_NEXTGONOS = "NextGoNos";
    private static final String PROPERTY_NEXTNODESQL = "NextNodeSql";
    private static final String PROPERTY_NEXTUSERSQL = "NextUserSql";
    private static final String PROPERTY_DRAFTSQL = "DraftSql";
    private static final String PROPERTY_DEALSQL = "DealSql";
    private static final String PROPERTY_MONITORSQL = "MonitorSql";
    private static final String PROPERTY_READSQL = "ReadSql";
    private static final String PROPERTY_UNDERTAKESQL = "UndertakeSql";
    private static final String PROPERTY_CANELSQL = "CanelSQL";
    private static final String PROPERTY_ACCOMPLISHSQL = "AccomplishSQL";
    private static final String PROPERTY_WORKFLOWDEFINEDSQL = "WorkFlowDefinedSQL";
    private static final String PROPERTY_WORKFLOWINFOSQL = "WorkFlowInfoSQL";
    private static final String PROPERTY_OUTTYPE = "OutType";
    private static final String PROPERTY_ASSIGNRULE = "AssignRule";
    private static final String PROPERTY_MINTYPE = "MInType";
    private static final String PROPERTY_READMODE = "ReadMode";
    private static final String PROPERTY_CURRENTUSERID = "CurrentUserID";
    private static final String PROPERTY_CANDEALCONCLUSIONSQL = "CanDealConclusionSQL";

    /**
     * Holds the same text as PROPERTY_WORKFLOWID, so the default property reads and writes
     * workFlowId, and writes to WorkFlowID are flagged as default changes.
     */
    private static final String DEFAULT_PROPETRTY = "WorkFlowID";

    /**
     * Every string field starts as the empty string, so getters return "" rather than null until a
     * value is written.
     */
    private String workFlowId = "";
    private String nodeId = "";
    private String infoId = "";
    private String userId = "";
    private String userStartType = "";
    private String goNo = "";
    private String urgentType = "";
    private String title = "";
    private String outline = "";
    private String remark = "";
    private String nextReaders = "";
    private String dealConclusion = "";
    private String note = "";
    private String backGoNo = "";
    private String reason = "";
    private String transferToUser = "";
    private String success = "";
    private String toNodeId = "";
    private String notDealUserId = "";
    private String ui_Add_Modify_Startup = "";
    private String nodeType = "";
    private String message = "";
    private String nextGoNo = "";
    private String nextNodeId = "";
    private String nextUserId = "";
    private String autoConclusion = "";
    /**
     * The only non-string field; it stays null until written, so getPropertyValue("TestResult")
     * can return null.
     */
    private Boolean testResult;
    private String nextGoNos = "";
    private String nextNodeSql = "";
    private String nextUserSql = "";
    private String draftSql = "";
    private String dealSql = "";
    private String monitorSql = "";
    private String readSql = "";
    private String undertackSql = "";
    private String canelSql = "";
    private String accomplishSql = "";
    private String workflowDefinedSql = "";
    private String workflowInfoSql = "";
    private String outType = "";
    private String assignRule = "";
    private String mInType = "";
    private String readMode = "";
    private String currentUserId = "";
    private String canDealConclusionSql = "";

    /**
     * Holds the ObaEvent built most recently by bindEvents.
     */
    private ObaEvent actData;

    /**
     * A new item sits at column 0, row 0 and spans one column and one row until the grid setters
     * change these values.
     */
    private int gridColumn = 0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;

    /**
     * The ObjID must be read before the put, because getObjId supplies the registration key. If
     * ObjID is missing, getString throws JSONException and the item is never registered.
     */
    public OBAWorkflow(OBAWindow window, JSONObject jsonSetting) throws JSONException, OBAPropertyException {
        this.jsonSetting = jsonSetting;
        this.window = window;
        // Registration happens inside the constructor, so the manager can already find this item
        // by ObjID as soon as it is created.
        objID = jsonSetting.getString("ObjID");
        window.getManager().getItems().put(getObjId(), this);
    }

    @Override
    public OBAWindow getWindow_2() {
        return window;
    }

    @Override
    public String getObjId() {
        return objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return jsonSetting;
    }

    /**
     * The lifecycle, focus and clear hooks do nothing for this item; clear in particular leaves
     * every stored property value as it is.
     */
    @Override
    public void onLoad(){}

    @Override
    public void onResume(){
    }

    @Override
    public void onPause(){
    }

    @Override
    public void focus() {}

    @Override
    public void clear() {}

    @Override
    public Object getDefaultPropertyValue() {
        try {
            return getPropertyValue(DEFAULT_PROPETRTY);
        }catch (OBAPropertyException e) {}
        return null;
    }

    @Override
    public void setDefaultPropertyValue(String value) {
        try {
            setPropertyValue(DEFAULT_PROPETRTY, value);
        }catch (OBAPropertyException e) {}
    }

    @Override
    public Object getPropertyValue(String property) throws OBAPropertyException {
        if (property.equals(PROPERTY_WORKFLOWID)) {
            return getWorkFlowId();
        }

        // 受理
        if (property.equals(PROPERTY_NODEID)) {
            return getNodeId();
        }
        if (property.equals(PROPERTY_INFOID)) {
            return getInfoId();
        }
        if (property.equals(PROPERTY_USERID)) {
            return getUserId();
        }
        if (property.equals(PROPERTY_USERSTARTTYPE)) {
            return getUserStartType();
        }

        // 提交
        if (property.equals(PROPERTY_GONO)) {
            return getGoNo();
        }
        if (property.equals(PROPERTY_URGENTTYPE)) {
            return getUrgentType();
        }
        if (property.equals(PROPERTY_TITLE)) {
            return getTitle();
        }
        if (property.equals(PROPERTY_OUTLINE)) {
            return getOutline();
        }
        if (property.equals(PROPERTY_REMARK)) {
            return getRemark();
        }
        if (property.equals(PROPERTY_NEXTREADERS)) {
            return getNextReaders();
        }

        // 处理
        if (property.equals(PROPERTY_DEALCONCLUSION)) {
            return getDealConclusion();
        }
        if (property.equals(PROPERTY_NOTE)) {
            return getNote();
        }

        // 退件
        if (property.equals(PROPERTY_BACKGONO)) {
            return getBackGoNo();
        }
        if (property.equals(PROPERTY_REASON)) {
            return getReason();
        }

        // 转办
        if (property.equals(PROPERTY_TRANSFERTOUSER)) {
            return getTransferToUser();
        }

        // 办理情况
        if (property.equals(PROPERTY_SUCCESS)) {
            return getSuccess();
        }
        if (property.equals(PROPERTY_TOMODEID)) {
            return getToNodeId();
        }
        if (property.equals(PROPERTY_NOTDEALUSERID)) {
            return getNotDealUserId();
        }

        // 下一步
        if (property.equals(PROPERTY_UI_ADDMODIFY_STARTUP)) {
            return getUi_Add_Modify_Startup();
        }
        if (property.equals(PROPERTY_NODETYPE)) {
            return getNodeType();
        }
        if (property.equals(PROPERTY_MESSAGE)) {
            return getMessage();
        }
        if (property.equals(PROPERTY_NEXTGONO)) {
            return getNextGoNo();
        }
        if (property.equals(PROPERTY_NEXTNODEID)) {
            return getNextNodeId();
        }
        if (property.equals(PROPERTY_NEXTUSERID)) {
            return getNextUserId();
        }

        // 归档
        if (property.equals(PROPERTY_AUTOCONCLUSION)) {
            return getAutoConclusion();
        }
        // Returns the boxed Boolean, which is null until TestResult has been written.
        if (property.equals(PROPERTY_TESTRESULT)) {
            return getTestResult();
        }
        if (property.equals(PROPERTY_NEXTGONOS)) {
            return getNextGoNos();
        }
        if (property.equals(PROPERTY_NEXTNODESQL)) {
            return getNextNodeSql();
        }
        if (property.equals(PROPERTY_NEXTUSERSQL)) {
            return getNextUserSql();
        }
        if (property.equals(PROPERTY_DRAFTSQL)) {
            return getDraftSql();
        }
        if (property.equals(PROPERTY_DEALSQL)) {
            return getDealSql();
        }
        if (property.equals(PROPERTY_MONITORSQL)) {
            return getMonitorSql();
        }
        if (property.equals(PROPERTY_READSQL)) {
            return getReadSql();
        }
        if (property.equals(PROPERTY_UNDERTAKESQL)) {
            return getUndertackSql();
        }
        if (property.equals(PROPERTY_CANELSQL)) {
            return getCanelSql();
        }
        if (property.equals(PROPERTY_ACCOMPLISHSQL)) {
            return getAccomplishSql();
        }
        if (property.equals(PROPERTY_WORKFLOWDEFINEDSQL)) {
            return getWorkflowDefinedSql();
        }
        if (property.equals(PROPERTY_WORKFLOWINFOSQL)) {
            return getWorkflowInfoSql();
        }
        if (property.equals(PROPERTY_READMODE)) {
            return getReadMode();
        }
        if (property.equals(PROPERTY_OUTTYPE)) {
            return getOutType();
        }
        if (property.equals(PROPERTY_ASSIGNRULE)) {
            return getAssignRule();
        }
        if (property.equals(PROPERTY_MINTYPE)) {
            return getmInType();
        }
        if (property.equals(PROPERTY_CURRENTUSERID)) {
            return getCurrentUserId();
        }
        if (property.equals(PROPERTY_CANDEALCONCLUSIONSQL)) {
            return getCanDealConclusionSql();
        }

        // Reached only when no constant matched; the exception carries this item and the rejected
        // name.
        throw new OBAInvalidatePropertyException(this, property);
    }

    @Override
    public void setPropertyValue(String property, String value) throws OBAPropertyException {
        if (property.equals(PROPERTY_WORKFLOWID)) {
            setWorkFlowId(value);
        } else if (property.equals(PROPERTY_NODEID)) {
            setNodeId(value);
        } else if (property.equals(PROPERTY_INFOID)) {
            setInfoId(value);
        } else if (property.equals(PROPERTY_USERID)) {
            setUserId(value);
        } else if (property.equals(PROPERTY_USERSTARTTYPE)) {
            setUserStartType(value);
        } else if (property.equals(PROPERTY_GONO)) {
            setGoNo(value);
        } else if (property.equals(PROPERTY_URGENTTYPE)) {
            setUrgentType(value);
        } else if (property.equals(PROPERTY_TITLE)) {
            setTitle(value);
        } else if (property.equals(PROPERTY_OUTLINE)) {
            setOutline(value);
        } else if (property.equals(PROPERTY_REMARK)) {
            setRemark(value);
        } else if (property.equals(PROPERTY_NEXTREADERS)) {
            setNextReaders(value);
        } else if (property.equals(PROPERTY_DEALCONCLUSION)) {
            setDealConclusion(value);
        } else if (property.equals(PROPERTY_NOTE)) {
            setNote(value);
        } else if (property.equals(PROPERTY_BACKGONO)) {
            setBackGoNo(value);
        } else if (property.equals(PROPERTY_REASON)) {
            setReason(value);
        } else if (property.equals(PROPERTY_TRANSFERTOUSER)) {
            setTransferToUser(value);
        } else if (property.equals(PROPERTY_SUCCESS)) {
            setSuccess(value);
        } else if (property.equals(PROPERTY_TOMODEID)) {
            setToNodeId(value);
        } else if (property.equals(PROPERTY_NOTDEALUSERID)) {
            setNotDealUserId(value);
        } else if (property.equals(PROPERTY_UI_ADDMODIFY_STARTUP)) {
            setUi_Add_Modify_Startup(value);
        } else if (property.equals(PROPERTY_NODETYPE)) {
            setNodeType(value);
        } else if (property.equals(PROPERTY_MESSAGE)) {
            setMessage(value);
        } else if (property.equals(PROPERTY_NEXTGONO)) {
            setNextGoNo(value);
        } else if (property.equals(PROPERTY_NEXTNODEID)) {
            setNextNodeId(value);
        } else if (property.equals(PROPERTY_NEXTUSERID)) {
            setNextUserId(value);
        } else if (property.equals(PROPERTY_AUTOCONCLUSION)) {
            setAutoConclusion(value);
        } else if (property.equals(PROPERTY_TESTRESULT)) {
            // Only the exact text "true" sets the flag. "TRUE", "1" or "" all store false, and a
            // null value throws NullPointerException here.
            if (value.equals("true")) {
                setTestResult(true);
            } else {
                setTestResult(false);
            }
        } else if (property.equals(PROPERTY_NEXTGONOS)) {
            setNextGoNos(value);
        } else if (property.equals(PROPERTY_NEXTNODESQL)) {
            setNextNodeSql(value);
        } else if (property.equals(PROPERTY_NEXTUSERSQL)) {
            setNextUserSql(value);
        } else if (property.equals(PROPERTY_DRAFTSQL)) {
            setDraftSql(value);
        } else if (property.equals(PROPERTY_DEALSQL)) {
            setDealSql(value);
        } else if (property.equals(PROPERTY_MONITORSQL)) {
            setMonitorSql(value);
        } else if (property.equals(PROPERTY_READSQL)) {
            setReadSql(value);
        } else if (property.equals(PROPERTY_UNDERTAKESQL)) {
            setUndertackSql(value);
        } else if (property.equals(PROPERTY_CANELSQL)) {
            setCanelSql(value);
        } else if (property.equals(PROPERTY_ACCOMPLISHSQL)) {
            setAccomplishSql(value);
        } else if (property.equals(PROPERTY_WORKFLOWDEFINEDSQL)) {
            setWorkflowDefinedSql(value);
        } else if (property.equals(PROPERTY_WORKFLOWINFOSQL)) {
            setWorkflowInfoSql(value);
        } else if (property.equals(PROPERTY_OUTTYPE)) {
            setOutType(value);
        } else if (property.equals(PROPERTY_ASSIGNRULE)) {
            setAssignRule(value);
        } else if (property.equals(PROPERTY_MINTYPE)) {
            setmInType(value);
        } else if (property.equals(PROPERTY_READMODE)) {
            setReadMode(value);
        } else if (property.equals(PROPERTY_CURRENTUSERID)) {
            setCurrentUserId(value);
        } else if (property.equals(PROPERTY_CANDEALCONCLUSIONSQL)) {
            setCanDealConclusionSql(value);
        } else {
            throw new OBAInvalidatePropertyException(this, property);
        }
        // Runs once per successful write. The third argument is true only for WorkFlowID; for
        // example, setPropertyValue("Title", "A") stores "A" and passes false.
        window.getManager().onItemPropertyChanged(this, property, DEFAULT_PROPETRTY.equals(property));
    }

    @Override
    public void onActiveParameters() throws OBAException {
        window.getManager().onActiveParameter(this);
    }

    /**
     * Neither link-event initialisation hook does any work for this item.
     */
    @Override
    public void initAfterLinkEventProperty() throws JSONException {}

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
    }

    @Override
    public void bindEvents(JSONObject eventObject) {
        try {
            if (jsonSetting.has("Events")) {
                JSONArray jArray = jsonSetting.getJSONArray("Events");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    // The ObaEvent constructor receives this item together with the raw entry, so
                    // the event can refer back to its source.
                    actData = new ObaEvent(this, jsonObject);

                }
            }
        } catch (JSONException e) {
            // A JSONException from any entry ends the loop at that point. Events already built
            // from earlier entries are kept, and the exception is printed rather than passed on.
            e.printStackTrace();
        }
    }

    @Override
    public void initLayout() {
        controlProperties.invialidateLayout();
    }


    /**
     * The typed getters and setters access the fields directly. Calling a setter such as
     * setWorkFlowId bypasses setPropertyValue, so the manager is not told of the change.
     */
    public String getWorkFlowId() {
        return this.workFlowId;
    }

    public void setWorkFlowId(String value) {
        this.workFlowId = value;
    }

    public String getNodeId() {
        return this.nodeId;
    }

    public void setNodeId(String value) {
        this.nodeId = value;
    }

    public String getInfoId() {
        return this.infoId;
    }

    public void setInfoId(String value) {
        this.infoId = value;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getUserStartType() {
        return this.userStartType;
    }

    public void setUserStartType(String value) {
        this.userStartType = value;
    }

    public String getGoNo() {
        return this.goNo;
    }

    public void setGoNo(String value) {
        this.goNo = value;
    }

    public String getUrgentType() {
        return this.urgentType;
    }

    public void setUrgentType(String value) {
        this.urgentType = value;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getOutline() {
        return this.outline;
    }

    public void setOutline(String value) {
        this.outline = value;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String value) {
        this.remark = value;
    }

    public String getNextReaders() {
        return this.nextReaders;
    }

    public void setNextReaders(String value) {
        this.nextReaders = value;
    }

    public String getDealConclusion() {
        return this.dealConclusion;
    }

    public void setDealConclusion(String value) {
        this.dealConclusion = value;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public String getBackGoNo() {
        return this.backGoNo;
    }

    public void setBackGoNo(String value) {
        this.backGoNo = value;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String value) {
        this.reason = value;
    }

    public String getTransferToUser() {
        return this.transferToUser;
    }

    public void setTransferToUser(String value) {
        this.transferToUser = value;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setSuccess(String value) {
        this.success = value;
    }

    public String getToNodeId() {
        return this.toNodeId;
    }

    public void setToNodeId(String value) {
        this.toNodeId = value;
    }

    public String getNotDealUserId() {
        return this.notDealUserId;
    }

    public void setNotDealUserId(String value) {
        this.notDealUserId = value;
    }

    public String getUi_Add_Modify_Startup() {
        return this.ui_Add_Modify_Startup;
    }

    public void setUi_Add_Modify_Startup(String value) {
        this.ui_Add_Modify_Startup = value;
    }

    public String getNodeType() {
        return this.nodeType;
    }

    public void setNodeType(String value) {
        this.nodeType = value;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getNextGoNo() {
        return this.nextGoNo;
    }

    public void setNextGoNo(String value) {
        this.nextGoNo = value;
    }

    public String getNextUserId() {
        return this.nextUserId;
    }

    public void setNextUserId(String value) {
        this.nextUserId = value;
    }

    public String getAutoConclusion() {
        return this.autoConclusion;
    }

    public void setAutoConclusion(String value) {
        this.autoConclusion = value;
    }

    /**
     * May return null when TestResult has never been written.
     */
    public Boolean getTestResult() {
        return this.testResult;
    }

    /**
     * Unlike the string path through setPropertyValue, this accepts null and stores it as is.
     */
    public void setTestResult(Boolean value) {
        this.testResult = value;
    }

    public String getNextGoNos() {
        return this.nextGoNos;
    }

    public void setNextGoNos(String value) {
        this.nextGoNos = value;
    }

    /**
     * The SQL-named properties are stored and returned as plain text; nothing shown here runs or
     * checks them.
     */
    public String getNextNodeSql() {
        return this.nextNodeSql;
    }

    public void setNextNodeSql(String value) {
        this.nextNodeSql = value;
    }

    public String getNextUserSql() {
        return this.nextUserSql;
    }

    public void setNextUserSql(String value) {
        this.nextUserSql = value;
    }

    public String getDraftSql() {
        return this.draftSql;
    }

    public void setDraftSql(String value) {
        this.draftSql = value;
    }

    public String getDealSql() {
        return this.dealSql;
    }

    public void setDealSql(String value) {
        this.dealSql = value;
    }

    public String getMonitorSql() {
        return this.monitorSql;
    }

    public void setMonitorSql(String value) {
        this.monitorSql = value;
    }

    public String getReadSql() {
        return this.readSql;
    }

    public void setReadSql(String value) {
        this.readSql = value;
    }

    public String getUndertackSql() {
        return this.undertackSql;
    }

    public void setUndertackSql(String value) {
        this.undertackSql = value;
    }

    public String getCanelSql() {
        return this.canelSql;
    }

    public void setCanelSql(String value) {
        this.canelSql = value;
    }

    public String getAccomplishSql() {
        return this.accomplishSql;
    }

    public void setAccomplishSql(String value) {
        this.accomplishSql = value;
    }

    public String getWorkflowDefinedSql() {
        return this.workflowDefinedSql;
    }

    public void setWorkflowDefinedSql(String value) {
        this.workflowDefinedSql = value;
    }

    public String getWorkflowInfoSql() {
        return this.workflowInfoSql;
    }

    public void setWorkflowInfoSql(String value) {
        this.workflowInfoSql = value;
    }

    public String getOutType() {
        return this.outType;
    }

    public void setOutType(String value) {
        this.outType = value;
    }

    public String getAssignRule() {
        return this.assignRule;
    }

    public void setAssignRule(String value) {
        this.assignRule = value;
    }

    /**
     * The lowercase m after get and set follows the field name mInType; property dispatch uses
     * MInType.
     */
    public String getmInType() {
        return this.mInType;
    }

    public void setmInType(String value) {
        this.mInType = value;
    }

    public String getReadMode() {
        return this.readMode;
    }

    public void setReadMode(String value) {
        this.readMode = value;
    }

    public String getCurrentUserId() {
        return this.currentUserId;
    }

    public void setCurrentUserId(String value) {
        this.currentUserId = value;
    }

    public String getCanDealConclusionSql() {
        return this.canDealConclusionSql;
    }

    public void setCanDealConclusionSql(String value) {
        this.canDealConclusionSql = value;
    }

    /**
     * Backs the NextNodeID property, which setPropertyValue and getPropertyValue reach by name
     * like every other field.
     */
    public String getNextNodeId() {
        return this.nextNodeId;
    }

    public void setNextNodeId(String value) {
        this.nextNodeId = value;
    }

    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return activeParameter;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> value) {
        this.activeParameter = value;
    }


    @Override
    public void setParamVal(String name, Object value) {
        parameters.put(name, value);
    }

    private JSONObject getValue(JSONObject setting) throws JSONException {
        // Returns the object nested under "WorkFlow"; getJSONObject throws JSONException when that
        // key is missing or holds something other than an object.
        return setting.getJSONObject(RESULT_WORKFLOW);
    }

    private void setResult(JSONObject value) throws JSONException, OBAPropertyException {
        // Applies every key of the given object through setPropertyValue, so each key must be a
        // known property name. For example, {"Title":"A","NodeID":"3"} sets title to "A" and
        // nodeId to "3", with one manager notification per key.
        JSONArray keys = value.names();
        for (int i=0; i<keys.length(); i++) {
            String key = keys.getString(i);
            // An unknown key throws OBAInvalidatePropertyException partway through; keys handled
            // before it keep their new values and have already been reported.
            setPropertyValue(key, value.getString(key));
        }
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The Object must be an Integer. Any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        this.gridColumn = (Integer)value;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object value) {
        // Same Integer cast rule as setColumn: another type throws ClassCastException, and null
        // fails on unboxing.
        this.gridRow = (Integer)value;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        // Same Integer cast rule as setColumn; the span starts at 1.
        this.gridColumnSpan = (Integer)value;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        // Same Integer cast rule as setColumn; the span starts at 1, covering one row.
        this.gridRowSpan = (Integer)value;
    }
}
