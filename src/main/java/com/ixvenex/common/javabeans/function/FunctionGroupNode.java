/*
 * Records one function group (id, title, order, short name and parent id) plus a flag showing
 * where it came from. The JSON constructor is for server data and sets isLocal false. The row
 * constructor is for the local database and sets it true. The setters let callers change any field
 * afterwards. The order is kept as text, not as a number.
 */
package com.ixvenex.common.javabeans.function;

import com.ixvenex.common.data.datatable.DataRow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能目录表
 *
 */
public class FunctionGroupNode {
    //功能目录表字段
    private static final String NAME_GROUPID = "GroupId";
    private static final String NAME_GROUPTITLE = "GroupTitle";
    private static final String NAME_GROUPORDER = "GroupOrder";
    private static final String NAME_GROUPSHORT = "GroupShort";
    private static final String NAME_GROUPPARENTID = "GroupParentId";
    //目录说明
    private String groupId;
    private String groupTitle;
    private String groupOrder;
    private String groupShort;
    private String groupParentId;
    private boolean isLocal;

    /**
     * The boolean argument is not read; every string field stays null and isLocal stays false
     * until the setters are called.
     */
    public FunctionGroupNode(boolean reserve) throws JSONException{

    }
    /**
     * 从JSONObject读取目录表
     * @param jsonObj JSONObject
     * @throws JSONException
     */
    public FunctionGroupNode(JSONObject jsonObj) throws JSONException{
        // getString throws JSONException when any of the five keys is missing, so a partial server
        // object creates no node.
        this.groupId = jsonObj.getString(NAME_GROUPID);
        this.groupTitle = jsonObj.getString(NAME_GROUPTITLE);
        this.groupOrder = jsonObj.getString(NAME_GROUPORDER);
        this.groupShort = jsonObj.getString(NAME_GROUPSHORT);
        this.groupParentId = jsonObj.getString(NAME_GROUPPARENTID);
        // Marks the node as coming from the server rather than the local database.
        this.isLocal = false;
    }

    /**
     * 从本地DB读取目录表
     * @param row fun_group
     * @throws JSONException
     */
    public FunctionGroupNode(DataRow row) throws JSONException{
        // Raw casts from the row: a missing column gives null, and a non-String value throws
        // ClassCastException.
        this.groupId = (String) row.get(NAME_GROUPID);
        this.groupTitle = (String) row.get(NAME_GROUPTITLE);
        this.groupOrder = (String) row.get(NAME_GROUPORDER);
        this.groupShort = (String) row.get(NAME_GROUPSHORT);
        this.groupParentId = (String) row.get(NAME_GROUPPARENTID);
        this.isLocal = true;
    }

    public String getGroupId() {
        return groupId;
    }
    public String getGroupTitle() {
        return groupTitle;
    }
    public String getGroupOrder() {
        return groupOrder;
    }
    public String getGroupShort() {
        return groupShort;
    }
    public String getGroupParentId() {
        return groupParentId;
    }
    public boolean isLocal() {
        return isLocal;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }
    public void setGroupShort(String groupShort) {
        this.groupShort = groupShort;
    }
    public void setGroupParentId(String groupParentId) {
        this.groupParentId = groupParentId;
    }
    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

}
