/*
 * Serializable holder of one workflow row. It can be built empty through the no-argument
 * constructor and filled with setters, or built in one step from a map keyed by upper-case column
 * names. The map constructor stores the string form of each present key's value and uses an empty
 * string for each absent key. It also derives wrapped copies of the title, outline and remark
 * text, with a line length taken from a width argument. Those copies are computed only during that
 * construction; afterwards every getter and setter reads or writes its own field independently.
 */
package com.ixvenex.workflow.model;

import java.io.Serializable;
import java.util.Map;

public class WorkFlowModel implements Serializable {

    /**
     * Every field is a String, including the flag-like and time-named ones; apart from goNo, the
     * map constructor stores each column's text without parsing or checking it.
     */
    private String workflowId;
    private String workflowName;
    private String wfInfoId;
    private String nodeId;
    private String userId;
    private String userName;
    private String goNo;
    private String title;
    private String outLine;
    private String nodeName;
    private String infoRemark;
    private String askTypeName;
    private String fromTypeName;
    private String userNo;
    private String mustEndTimeName;
    private String arriveTimeName;
    private String knowTimeName;
    private String receiveTimeName;
    private String fromNodeName;
    private String statusName;
    private String urgentType;
    private String urgentTypeName;
    private String dealConclusion;
    private String nodeCrtMark;
    private String canDelay;
    private String askType;
    private String canTransfer;
    private String canUrgent;
    private String reAssignType;
    private String status;
    private String canDiscard;
    /**
     * Wrapped copy of title, built only by the map constructor; setTitle does not refresh it, so a
     * caller that changes title must also set titleShow if the two have to match.
     */
    private String titleShow;
    private String outLineShow;
    private String infoRemarkShow;

    /**
     * Each setter only assigns its field; none validates its input or recomputes a derived *Show
     * field.
     */
    public void setArriveTimeName(String arriveTimeName) {
        this.arriveTimeName = arriveTimeName;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public void setAskTypeName(String askTypeName) {
        this.askTypeName = askTypeName;
    }

    public void setCanDelay(String canDelay) {
        this.canDelay = canDelay;
    }

    public void setCanDiscard(String canDiscard) {
        this.canDiscard = canDiscard;
    }

    public void setCanTransfer(String canTransfer) {
        this.canTransfer = canTransfer;
    }

    public void setCanUrgent(String canUrgent) {
        this.canUrgent = canUrgent;
    }

    public void setDealConclusion(String dealConclusion) {
        this.dealConclusion = dealConclusion;
    }

    public void setFromNodeName(String fromNodeName) {
        this.fromNodeName = fromNodeName;
    }

    public void setFromTypeName(String fromTypeName) {
        this.fromTypeName = fromTypeName;
    }

    public void setGoNo(String goNo) {
        this.goNo = goNo;
    }

    public void setInfoRemark(String infoRemark) {
        this.infoRemark = infoRemark;
    }

    public void setInfoRemarkShow(String infoRemarkShow) {
        this.infoRemarkShow = infoRemarkShow;
    }

    public void setKnowTimeName(String knowTimeName) {
        this.knowTimeName = knowTimeName;
    }

    public void setMustEndTimeName(String mustEndTimeName) {
        this.mustEndTimeName = mustEndTimeName;
    }

    public void setNodeCrtMark(String nodeCrtMark) {
        this.nodeCrtMark = nodeCrtMark;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setOutLine(String outLine) {
        this.outLine = outLine;
    }

    public void setOutLineShow(String outLineShow) {
        this.outLineShow = outLineShow;
    }

    public void setReAssignType(String reAssignType) {
        this.reAssignType = reAssignType;
    }

    public void setReceiveTimeName(String receiveTimeName) {
        this.receiveTimeName = receiveTimeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleShow(String titleShow) {
        this.titleShow = titleShow;
    }

    public void setUrgentType(String urgentType) {
        this.urgentType = urgentType;
    }

    public void setUrgentTypeName(String urgentTypeName) {
        this.urgentTypeName = urgentTypeName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWfInfoId(String wfInfoId) {
        this.wfInfoId = wfInfoId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    /**
     * Leaves every field null, whereas the map constructor fills absent columns with empty
     * strings, so readers of this model have to handle both null and empty values.
     */
    public WorkFlowModel() {
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public String getWfInfoId() {
        return wfInfoId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getGoNo() {
        return goNo;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleShow() {
        return titleShow;
    }

    public String getOutLine() {
        return outLine;
    }

    public String getOutLineShow() {
        return outLineShow;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getInfoRemark() {
        return infoRemark;
    }

    public String getInfoRemarkShow() {
        return infoRemarkShow;
    }

    public String getAskTypeName() {
        return askTypeName;
    }

    public String getFromTypeName() {
        return fromTypeName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getMustEndTimeName() {
        return mustEndTimeName;
    }

    public String getArriveTimeName() {
        return arriveTimeName;
    }

    public String getKnowTimeName() {
        return knowTimeName;
    }

    public String getReceiveTimeName() {
        return receiveTimeName;
    }

    public String getFromNodeName() {
        return fromNodeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUrgentType() {
        return urgentType;
    }

    public String getUrgentTypeName() {
        return urgentTypeName;
    }

    public String getDealConclusion() {
        return dealConclusion;
    }

    public String getNodeCrtMark() {
        return nodeCrtMark;
    }

    public String getCanDelay() {
        return canDelay;
    }

    public String getAskType() {
        return askType;
    }

    public String getCanTransfer() {
        return canTransfer;
    }

    public String getCanUrgent() {
        return canUrgent;
    }

    public String getReAssignType() {
        return reAssignType;
    }

    public String getStatus() {
        return status;
    }

    public String getCanDiscard() {
        return canDiscard;
    }

    /**
     * Fills the model from a result row; the *Show fields insert a line break
     * after every (width / 60) characters.
     */
    public WorkFlowModel(Map<String, Object> map, int width) {
        // A column is read only when its key is present. A present key must map to a non-null
        // value, because toString is called on it. An absent key yields an empty string. Keys are
        // matched exactly, so a column under a differently cased name counts as absent.
        this.workflowId = map.containsKey("WORKFLOWID") ? map.get("WORKFLOWID").toString() : "";
        this.workflowName = map.containsKey("WORKFLOW_NAME") ? map.get("WORKFLOW_NAME").toString() : "";
        this.wfInfoId = map.containsKey("WFINFOID") ? map.get("WFINFOID").toString() : "";
        this.nodeId = map.containsKey("NODEID") ? map.get("NODEID").toString() : "";
        this.userId = map.containsKey("USERID") ? map.get("USERID").toString() : "";
        this.userName = map.containsKey("USERNAME") ? map.get("USERNAME").toString() : "";
        // GONO is parsed as a double and truncated toward zero to an int, so "3.0" becomes "3" and
        // "12.9" becomes "12". Text that is not a number throws NumberFormatException, and
        // magnitudes beyond the int range saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
        this.goNo = map.containsKey("GONO") ? String.valueOf(new Double(map.get("GONO").toString()).intValue()) : "";
        this.title = map.containsKey("TITLE") ? map.get("TITLE").toString() : "";
        this.outLine = map.containsKey("OUTLINE") ? map.get("OUTLINE").toString() : "";
        this.nodeName = map.containsKey("NODE_NAME") ? map.get("NODE_NAME").toString() : "";
        this.infoRemark = map.containsKey("INFO_REMARK") ? map.get("INFO_REMARK").toString() : "";
        this.askTypeName = map.containsKey("ASKTYPE_NAME") ? map.get("ASKTYPE_NAME").toString() : "";
        this.fromTypeName = map.containsKey("FROMTYPE_NAME") ? map.get("FROMTYPE_NAME").toString() : "";
        this.userNo = map.containsKey("USERNO") ? map.get("USERNO").toString() : "";
        this.mustEndTimeName = map.containsKey("MUSTENDTIME_NAME") ? map.get("MUSTENDTIME_NAME").toString() : "";
        this.arriveTimeName = map.containsKey("ARRIVETIME_NAME") ? map.get("ARRIVETIME_NAME").toString() : "";
        this.knowTimeName = map.containsKey("KNOWTIME_NAME") ? map.get("KNOWTIME_NAME").toString() : "";
        this.receiveTimeName = map.containsKey("RECEIVETIME_NAME") ? map.get("RECEIVETIME_NAME").toString() : "";
        this.fromNodeName = map.containsKey("FROMNODE_NAME") ? map.get("FROMNODE_NAME").toString() : "";
        this.statusName = map.containsKey("STATUS_NAME") ? map.get("STATUS_NAME").toString() : "";
        // Code and name columns such as URGENTTYPE and URGENTTYPE_NAME are read separately;
        // neither is derived from the other here, so the row must supply both for both to be
        // filled.
        this.urgentType = map.containsKey("URGENTTYPE") ? map.get("URGENTTYPE").toString() : "";
        this.urgentTypeName = map.containsKey("URGENTTYPE_NAME") ? map.get("URGENTTYPE_NAME").toString() : "";
        this.dealConclusion = map.containsKey("DEALCONCLUSION") ? map.get("DEALCONCLUSION").toString() : "";
        this.nodeCrtMark = map.containsKey("NODECRTMARK") ? map.get("NODECRTMARK").toString() : "";
        this.canDelay = map.containsKey("CANDELAY") ? map.get("CANDELAY").toString() : "";
        this.askType = map.containsKey("ASKTYPE") ? map.get("ASKTYPE").toString() : "";
        this.canTransfer = map.containsKey("CANTRANSFER") ? map.get("CANTRANSFER").toString() : "";
        this.canUrgent = map.containsKey("CANURGENT") ? map.get("CANURGENT").toString() : "";
        this.reAssignType = map.containsKey("REASSIGNTYPE") ? map.get("REASSIGNTYPE").toString() : "";
        this.status = map.containsKey("STATUS") ? map.get("STATUS").toString() : "";
        this.canDiscard = map.containsKey("CANDISCARD") ? map.get("CANDISCARD").toString() : "";
        // The chunk length n is width / 60 in integer division. With width 600, n is 10, and a
        // 25-character title becomes 10 characters, a break, 10 characters, a break and the last
        // 5. A title whose length is an exact multiple of n, such as 20, also ends with a break.
        // Because . does not match line terminators, a chunk never spans a line break already in
        // the text.
        this.titleShow = this.title.replaceAll("(.{" + (width / 60) + "})", "$1\n");
        // For a width from 0 to 59, n is 0, so the empty pattern matches at every position. "ab"
        // then becomes a break, a, a break, b and a final break, and even an empty outline turns
        // into a single break.
        this.outLineShow = this.outLine.replaceAll("(.{" + (width / 60) + "})", "$1\n");
        // These three lines read title, outLine and infoRemark, so they must stay after the
        // assignments above. When n is positive, an absent column's empty string stays empty after
        // wrapping.
        this.infoRemarkShow = this.infoRemark.replaceAll("(.{" + (width / 60) + "})", "$1\n");
    }

}
