/*
 * Models one menu function in a tree. Each node has descriptive fields, three child maps keyed by
 * function id and three child lists, in plain, B and M variants. Callers fill these collections
 * through their getters. The row constructor reads the local database and sets isLocal true;
 * funType, funShort, parentFunId and jsVersion stay null there. The server constructor defaults
 * every string to "" and sets parameters to "". sortChildFun orders every child list by listOrder
 * and recurses, and getHeaderText picks the display label.
 */
package com.ixvenex.common.javabeans.function;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.oba.model.FunctionListVo;
import com.ixvenex.utility.ValidateObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * 业务功能
 *
 */
public class FunctionNode {

    //菜单字段
    private static final String NAME_FUNID = "FunId";
    private static final String NAME_FUNTITLE = "FunTitle";
    private static final String NAME_OBAIFWINID = "ObaIfWinId";
    private static final String NAME_ICONFILEID = "iconFileId";
    private static final String NAME_LGGID = "LggId";
    private static final String NAME_BASERESID = "BaseResId";
    private static final String NAME_PARAMETERS = "Parameters";
    public static final String NAME_LISTORDER = "ListOrder";
    private static final String NAME_GROUP_ID = "GroupId";

    private static final String NAME_FUNTYPE = "FunType";
    private static final String NAME_FUNSHORT = "FunShort";
    private static final String NAME_PARENTFUNID = "ParentFunId";
    private static final String NAME_SHOWICONTEXTMENU = "ShowInconTextMenu";
    private static final String NAME_JSVERSION = "JsVersion";

    /**是否显示在菜单中*/
    private boolean showInMenu = true;
    //菜单说明
    private String funId;
    private String funTitle;
    private String obaIfWinId;
    private String iconResId;
    private String lggId;
    private String baseResId;
    private String parameters;
    private String groupId;
    //排序
    private int listOrder;
    //是否来自本地DB
    private boolean isLocal;
    //功能MAP,key:功能ID,value:功能
    private Map<String,FunctionNode> functions = new HashMap<String,FunctionNode>();
    private Map<String,FunctionNode> functionB = new HashMap<String,FunctionNode>();
    private Map<String,FunctionNode> functionM = new HashMap<String,FunctionNode>();
    //功能列表根据ListOrder排序
    private List<FunctionNode> lists = new ArrayList<FunctionNode>();
    private List<FunctionNode> listsB = new ArrayList<FunctionNode>();
    private List<FunctionNode> listsM = new ArrayList<FunctionNode>();

    /**功能大类*/
    private String funType;
    /**功能名称 缩写*/
    private String funShort;
    /**上级功能ID*/
    private String parentFunId;
    /**是否显示图标文本*/
    private String showIconTextMenu;
    /**功能脚本文件版本*/
    private String jsVersion;
    /**功能对应的插件类名**/
    private String fullClassName;

    /**
     * 功能空构造器
     */
    public FunctionNode() {}

    /**
     * 功能读取构造器(来自于本地DB)
     * @param row fun
     * @throws JSONException
     */
    public FunctionNode(DataRow row) throws JSONException{
        this.funId = (String) row.get(NAME_FUNID);
        this.funTitle = (String) row.get(NAME_FUNTITLE);
        this.obaIfWinId = (String) row.get(NAME_OBAIFWINID);
        // The icon id becomes "" when ValidateObject.hasValue rejects the column value, so it is
        // never null on this path.
        this.iconResId = ValidateObject.hasValue((String) row.get(NAME_ICONFILEID)) ? (String) row.get(NAME_ICONFILEID) : "";
        this.lggId = (String) row.get(NAME_LGGID);
        this.baseResId = (String) row.get(NAME_BASERESID);
        this.parameters = (String) row.get(NAME_PARAMETERS);
        this.groupId = (String) row.get(NAME_GROUP_ID);
        // row.nvl supplies -1 as the fallback, matching the server constructor's default for a
        // blank order.
        this.listOrder = row.nvl(NAME_LISTORDER,-1);
        this.isLocal = true;
    }

    /**
     * 新的从服务器读取时进行生成的功能节点
     * @param vo
     */
    public FunctionNode(FunctionListVo.FunctionVo vo){
        this.funId = StringUtils.defaultString( vo.getFunId());
        this.funType = StringUtils.defaultString( vo.getFunType());
        this.funTitle = StringUtils.defaultString( vo.getFunTitle());
        this.funShort = StringUtils.defaultString( vo.getFunShort());
        this.obaIfWinId = StringUtils.defaultString( vo.getObaIfWinId());
        this.iconResId = StringUtils.defaultString( vo.getIconResId());
        this.baseResId = StringUtils.defaultString( vo.getBaseResId());
        this.parameters = "";
        // A blank order becomes -1, and "5" becomes 5. Non-numeric text such as "a" throws
        // NumberFormatException and creates no node.
        this.listOrder = Integer.parseInt(StringUtils.isBlank(vo.getListOrder()) ? "-1" : vo.getListOrder());
        this.parentFunId = StringUtils.defaultString( vo.getParentFunId());
        this.showIconTextMenu = StringUtils.defaultString( vo.getShowInconTextMenu());
        this.lggId = StringUtils.defaultString( vo.getLggId());
        this.jsVersion = StringUtils.defaultString( vo.getJsVersion());
        this.isLocal = false;
        this.fullClassName = StringUtils.defaultString( vo.getFullClassName());
    }

    public String getFunId() {
        return funId;
    }
    public String getFunType() {
        return funType;
    }
    public String getFunTitle() {
        return funTitle;
    }
    public String getFunShort() {
        return funShort;
    }

    /**
     * Falls back from short name to title to id. For example, funShort "" and funTitle "Orders"
     * give "Orders". Database nodes never set funShort, so they start at the title.
     */
    public String getHeaderText(){
        if(StringUtils.isNotBlank(this.funShort)) {
            return this.funShort;
        }else{
            if(StringUtils.isNotBlank(this.funTitle)){
                return this.funTitle;
            }else {
                return this.funId;
            }
        }
    }
    public String getObaIfWinId() {
        return obaIfWinId;
    }
    public String getIconResId() {
        return iconResId;
    }
    public String getLggId() {
        return lggId;
    }
    public String getBaseResId() {
        return baseResId;
    }
    public String getParameters() {
        return parameters;
    }
    public int getListOrder() {
        return listOrder;
    }
    public String getParentFunId() {
        return parentFunId;
    }
    public boolean isLocal() {
        return isLocal;
    }

    public boolean isShowInMenu() {
        return showInMenu;
    }

    public void setShowInMenu(boolean showInMenu) {
        this.showInMenu = showInMenu;
    }

    /**
     * No setter exists, so child nodes are added through this live map.
     */
    public Map<String, FunctionNode> getFunctions() {
        return functions;
    }

    public Map<String,FunctionNode> getFunctionB() {
        return functionB;
    }

    public Map<String,FunctionNode> getFunctionM() {
        return functionM;
    }

    /**
     * Live list that sortChildFun reorders; callers add children here directly.
     */
    public List<FunctionNode> getLists() {
        return lists;
    }

    public List<FunctionNode> getListsB() {
        return listsB;
    }

    public List<FunctionNode> getListsM() {
        return listsM;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public String getFullClassName() {
        return fullClassName;
    }

    public void setFullClassName(String fullClassName) {
        this.fullClassName = fullClassName;
    }

    /**
     * 对子功能排序
     */
    public void sortChildFun(){
        // Each list is sorted before recursing into its children, so the whole subtree ends up
        // ordered. The child maps are left unchanged.
        lists = sortFun(lists);
        for(FunctionNode fn : lists) fn.sortChildFun();
        listsB = sortFun(listsB);
        for(FunctionNode fn : listsB) fn.sortChildFun();
        listsM = sortFun(listsM);
        for(FunctionNode fn : listsM) fn.sortChildFun();
    }

    /**
     * 对子功能列表排序
     * @param list
     * @return
     */
    private List<FunctionNode> sortFun(List<FunctionNode> list){
        // Collections.sort is stable, so nodes with equal listOrder keep their insertion order.
        // Orders 3, -1, 3, 1 become -1, 1, 3, 3, which puts nodes with the -1 default first.
        Collections.sort(list, new Comparator<FunctionNode>() {
            @Override
            public int compare(FunctionNode fn1, FunctionNode fn2) {
                int no1 = fn1.getListOrder();
                int no2 = fn2.getListOrder();
                if(no1 > no2) return 1;
                else if(no1 == no2) return 0;
                return -1;
            }
        });
        // The sort happens in place, and the same list object is returned.
        return list;
    }
}
