/*
 * Holds one function's script text, its JavaScript version and time, and two lookup maps:
 * parameter values keyed by variable id, and permissions keyed by permission number. It is built
 * either from a local database row, where the parameters and permissions arrive as JSON text, or
 * from a server value object plus an id supplied by the caller. Both paths fill the maps through
 * setParameters and setPermissions. Those methods clear the map before refilling it, so a second
 * call replaces the contents rather than merging. The maps are final and created with the object,
 * so their getters never return null.
 */
package com.ixvenex.common.javabeans.function;

import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.javabeans.OBAPermission;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.oba.model.FunctionDefineVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

/**
 * 功能定义
 *
 */
public class FunctionDefine {
    //功能定义表字段
    private static final String NAME_FUNDEF = "FunDef";
    private static final String NAME_FUNID = "funId";
    private static final String NAME_JSTIME = "JsTime";
    private static final String NAME_JSVERSION = "JsVersion";
    //定义值属性
    private static final String PROPETRTY_PARAMETER = "Parameters";
    private static final String PROPETRTY_PERMISSION = "Permissions";
    //参数属性
    private static final String PROPETRTY_VRBID = "VrbId";
    private static final String PROPETRTY_VRBVALUE = "VrbValue";
    /**功能ID*/
    private String funId;
    /**功能脚本*/
    private String funDef;
    /**javascript版本*/
    private String jsVersion;
    /**javascript生成时间*/
    private String jsTime;
    /**是否为本地功能ID*/
    private boolean isLocal;

    /**
     * 参数
     * key:参数名 value:参数值
     */
    private final Map<String, String> parameters = new HashMap<String, String>();
    /**
     * 权限
     * key:权限编号value:OBAPermission
     */
    private final Map<String, OBAPermission> permissions = new HashMap<String, OBAPermission>();

    /**
     * constructor for reading function definition from local database
     * @param row fun_def
     * @throws JSONException
     */
    public FunctionDefine(DataRow row) throws JSONException {
        // Raw casts: a missing column leaves the field null, and a non-String value throws
        // ClassCastException.
        funId = (String) row.get(NAME_FUNID);
        funDef = (String) row.get(NAME_FUNDEF);
        jsVersion = (String) row.get(NAME_JSVERSION);
        jsTime = (String) row.get(NAME_JSTIME);
        // Marks the definition as read from the local database; the server constructor leaves
        // isLocal at its default of false.
        isLocal = true;

        try {
            String paramStr = row.getAsString(PROPETRTY_PARAMETER);
            // Blank text and the literal text "null" both mean no parameters, so the map stays
            // empty.
            if (StringUtils.isNotBlank(paramStr) && !paramStr.equals("null")) {
                this.setParameters(JsonUtils.readValueToList(paramStr, FunctionDefineVo.OBAParameterVo.class));
            }
            //获取权限
            String authorityStr = row.getAsString(PROPETRTY_PERMISSION);
            if(StringUtils.isNotBlank(authorityStr) && !authorityStr.equals("null")) {
                this.setPermissions(JsonUtils.readValueToList(authorityStr, FunctionDefineVo.OBAPermissionVo.class));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * constructor for reading function definition from server
     * @param vo FunctionDefineVo
     * @param userFunId 功能ID
     * @throws JSONException
     */
    public FunctionDefine(FunctionDefineVo vo, String userFunId) throws JSONException {
        // The id comes from the argument, not from the value object.
        this.funId = userFunId;
        // defaultString turns null into "", so server-built definitions never hold null strings,
        // unlike rows read from the database.
        this.funDef = org.apache.commons.lang3.StringUtils.defaultString(vo.getJsClob());
        this.jsVersion = StringUtils.defaultString(vo.getJsVersion());
        this.jsTime = StringUtils.defaultString( vo.getJsTime());
        // A null list from the server leaves the corresponding map empty.
        this.setParameters(vo.getParameters());
        this.setPermissions(vo.getPermissions());
    }

    /**
     * 设置参数List
     * @param list 参数列表
     * @throws JSONException
     */
    public void setParameters(List<FunctionDefineVo.OBAParameterVo> list) throws JSONException {
        // Clearing first means a null list empties the map instead of keeping earlier entries.
        this.parameters.clear();
        if(list == null){
            return;
        }

        for(FunctionDefineVo.OBAParameterVo parameter : list){
            String key = parameter.getVrbId();
            String value = parameter.getVrbValue();
            // A repeated VrbId overwrites the earlier value, so the last occurrence in the list
            // wins.
            this.parameters.put(key, value);
        }
    }

    /**
     * 设定权限信息
     * @param list 权限列表
     * @throws JSONException
     */
    public void setPermissions(List<FunctionDefineVo.OBAPermissionVo> list) throws JSONException {
        this.permissions.clear();
        if(list == null){
            return;
        }

        for(FunctionDefineVo.OBAPermissionVo permissionVo : list) {
            // Each value object is wrapped as an OBAPermission and keyed by its permission number;
            // a duplicate number keeps the later permission.
            OBAPermission permission = new OBAPermission(permissionVo);
            String permissionNo = permission.getPermissionNo();
            this.permissions.put(permissionNo,permission);
        }
    }

    /**
     * 获取功能ID
     * @return 功能ID
     */
    public String getFunId(){
        return funId;
    }

    /**
     * 获取功能定义
     * @return 功能定义
     */
    public String getFunDef(){
        return funDef;
    }

    /**
     * 获取javascript版本
     * @return javascript版本
     */
    public String getJsVersion(){
        return jsVersion;
    }

    /**
     * 获取javascript时间
     * @return javascript时间
     */
    public String getJsTime(){
        return jsTime;
    }

    /**
     * 判断是否为本地功能定义
     * @return true false
     */
    public boolean isLocal() {
        return isLocal;
    }

    /**
     * <p>Description: 这里的Map不会为null，有可能Size为0，0表示该Function没有目标的参数</p>
     * @return
     */
    public Map<String, String> getParameters() {
        // Returns the live map, so changes made by a caller are seen by this object.
        return parameters;
    }

    /**
     * Live map keyed by permission number; it is empty when no permissions were given, never null.
     */
    public Map<String, OBAPermission> getPermissions() {
        return permissions;
    }
}
