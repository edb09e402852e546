/*
 * Loads an ObaFunction's definition on a background thread and then builds its runtime objects on
 * the UI thread. doInBackground uses checkUpdate to decide whether the cached FunctionDefine is
 * current. It then fetches either a full definition or only the menu's parameters and permissions,
 * schedules a local save, copies parameters and permissions into the function, and decodes the
 * Base64 definition into res. onPostExecute reads res to register permissions, expressions, SQL
 * expressions, buses, acts and the main window, then shows that window. The fields res, perm,
 * obaRights and testPermJSON carry state from the background phase to the UI phase.
 */
package com.ixvenex.obacon;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.javabeans.OBAPermission;
import com.ixvenex.common.javabeans.function.FunctionDefine;
import com.ixvenex.common.task.UpdateFunctionDefine2LocalTask;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.api.FunctionRequest;
import com.ixvenex.oba.api.OBARequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.CheckFunctionVersionVo;
import com.ixvenex.oba.model.FunctionDefineVo;
import com.ixvenex.oba.model.GetObaDefineVO;
import com.ixvenex.oba.model.GetObaMenuVO;
import com.ixvenex.obacon.act.OBAAct;
import com.ixvenex.obacon.control.OBAWindow;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Boolean result is true only when a definition was decoded into res; on false, onPostExecute
 * builds nothing, but its finally block still notifies listeners and hides the loading layer.
 */
public class ObaFunctionInitializeTask extends AsyncTask<Void, Void, Boolean> {
    private static final Logger log = LoggerFactory.getLogger(ObaFunctionInitializeTask.class);

    private final static String PROPERTY_PARAMETER="Parameters";
    /**
     * Key of an array of permission items in the decoded definition, read in onPostExecute and
     * checked in doInBackground for the test function.
     */
    private final static String PROPETRTY_PERMISSION="Permissions";

    /**
     * Message placed in the event data when initialization succeeds.
     */
    private final static String PROPETRTY_INITCOMPLETE = "初始化完毕";

    /**
     * Section keys of the decoded definition: Exps, SqlExps and Buses are objects keyed by id,
     * Acts is an array and Object holds the main window.
     */
    private final static String PROPERTY_ACT = "Acts";
    private final static String PROPERTY_SQLEXP = "SqlExps";
    private final static String PROPERTY_EXP = "Exps";
    private final static String PROPERTY_BUS = "Buses";
    private final static String PROPERTY_OBJECT = "Object";
    private final static String PROPERTY_TEMPLATE = "Templates";

    private ObaFunction obaFunction;
    /**
     * Decoded definition JSON, written in doInBackground and read on the UI thread; it stays null
     * when the background phase fails.
     */
    private JSONObject res;
    /**
     * Starts as the cached entry from Environment and is replaced when a full definition is
     * fetched.
     */
    private FunctionDefine functionDefine = null;
    /**
     * Network availability is sampled once, when the task is constructed, not when it executes.
     */
    private boolean usableNetwork = true;
    //全部的权限请求集合
    private HashMap<String, OBAPermission> perm = new HashMap();
    //分配的权限
    private HashMap<String, OBAPermission> obaRights = new HashMap();
    //测试用功能的权限查询结果，在后台线程取得
    private JSONObject testPermJSON;

    /**
     * Reads network availability here, so a change between construction and execute is not seen.
     */
    public ObaFunctionInitializeTask(ObaFunction obaFunction) {
        this.obaFunction = obaFunction;
        usableNetwork = Environment.isNetworkAvailable();
    }

    @Override
    protected void onPreExecute() {
        // The loading layer is shown through Environment.post with every error swallowed;
        // closeLoadingView hides it again from onPostExecute or onCancelled.
        Environment.post(new Runnable() {
            @Override
            public void run() {
                try{
                    obaFunction.showLoadingLayer(ObaFunctionInitializeTask.this);
                }catch (Throwable e){}
            }
        });
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Set when parameters and permissions came from the network and must be written back to
        // local storage.
        boolean updatePara = false;
        List<FunctionDefineVo.OBAParameterVo> parameterVoList = null;
        List<FunctionDefineVo.OBAPermissionVo> permissionVoList = null;
        try {
            String funId=this.obaFunction.getFunId();
            this.functionDefine = Environment.getFunctionDefines().get(funId);
            // 检查功能是否需要更新，需要的话更新本地保存的功能。
            boolean updated = checkUpdate();
            // When an update is needed, the whole definition is refetched and replaces the cached
            // one; its parameters and permissions are applied further down through initParameters
            // and initPermissions.
            if(updated) {
                FunctionDefineVo functionDefineVo = this.getFunctionDefine(funId, obaFunction.getObaIfWinId(), "*");
                parameterVoList = functionDefineVo.getParameters();
                permissionVoList = functionDefineVo.getPermissions();
                this.functionDefine = new FunctionDefine(functionDefineVo, funId);
                updatePara=true;
            }else if(usableNetwork){
                try {
                    GetObaMenuVO getObaMenuVO=getObaMenu(this.obaFunction.getFunId(),this.obaFunction.getObaIfWinId(),"*");
                    parameterVoList = getObaMenuVO.getParameters();
                    permissionVoList = getObaMenuVO.getPermissions();
                    if (permissionVoList != null) {
                        for (FunctionDefineVo.OBAPermissionVo v : permissionVoList) {
                            OBAPermission obj = new OBAPermission(v);
                            String key = obj.getPermissionNo();
                            obaRights.put(key, obj);
                        }
                    }
                    if (parameterVoList != null) {
                        for (FunctionDefineVo.OBAParameterVo v : parameterVoList) {
                            // Null ids or values become empty strings, so the parameter map never
                            // holds null for these entries.
                            String vrbName = StringUtils.defaultString(v.getVrbId());//参数变量编码
                            String vrbValue = StringUtils.defaultString(v.getVrbValue()); //参数变量值
                            obaFunction.getParameters().put(vrbName, vrbValue);
                        }
                    }
                    this.functionDefine.setParameters(parameterVoList);
                    this.functionDefine.setPermissions(permissionVoList);
                    updatePara=true;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Persisting runs as a separate UpdateFunctionDefine2LocalTask posted 50 ms later,
            // with both lists serialized to JSON strings. The runnable reads the functionDefine
            // field when it runs, not when it is posted.
            if (updatePara) {
                final List<FunctionDefineVo.OBAParameterVo> finalParameterVoList = parameterVoList;
                final List<FunctionDefineVo.OBAPermissionVo> finalPermissionVoList = permissionVoList;
                Environment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UpdateFunctionDefine2LocalTask updateFunctionDefine2Local = new UpdateFunctionDefine2LocalTask(obaFunction.getContext(),
                                functionDefine, JsonUtils.writerValueToString(finalParameterVoList), JsonUtils.writerValueToString(finalPermissionVoList));
                        updateFunctionDefine2Local.execute();
                    }
                }, 50);
            }

            // 功能是否有效的，如果无效的则返回错误信息。
            if (functionDefine != null && !StringUtils.isBlank(functionDefine.getFunDef())) {
                obaFunction.setVersion(this.functionDefine.getJsVersion());
                //记录原始参数
                initParameters(this.functionDefine.getParameters());
                // Definition permissions are merged into obaRights, overwriting any entries with
                // the same key from the menu refresh.
                initPermissions(this.functionDefine.getPermissions());
                // 解析功能定义
                String funDef = new String(Base64.decode(functionDefine.getFunDef(), Base64.DEFAULT));
                res = new JSONObject(funDef);
                // For the test function "*", the test permission rows are queried here, on the
                // background thread, because initPerm reads testPermJSON on the UI thread.
                if (funId.equals("*") && res.has(PROPETRTY_PERMISSION)) {
                    String sql = String.format("SELECT * FROM SYSOB_IFPermTest WHERE IFWinID = '%s'", funId);
                    testPermJSON = new JSONObject(DataServiceRequest.executeQuery(Environment.getUserId(), sql));
                }
            } else {
                throw new LogicException("请联网更新功能！", 500);
            }

            return true;
        } catch (Exception e) {
            Environment.showException(e);
            return false;
        }
    }

    /**
     * Cancellation only hides the loading layer; EVENT_INITIALIZED is not sent.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        Environment.post(new Runnable() {
            @Override
            public void run() {
                closeLoadingView();
            }
        });
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Created before the try so the finally block can always send it.
        OBAFunctionEventArg arg = new OBAFunctionEventArg(this.obaFunction);
        try {
            // Returning here skips res, which may be null. The finally block still notifies
            // listeners, with neither success nor message set in the data.
            if (!result)
                return;

            // 1.加载权限
            if (res.has(PROPETRTY_PERMISSION)) {
                // Each item is stored under its permission number, so a duplicate number replaces
                // the earlier item; initPerm then turns these into permission values.
                JSONArray permissions = res.getJSONArray(PROPETRTY_PERMISSION);
                for (int i = 0; i < permissions.length(); i++) {
                    JSONObject permission = permissions.getJSONObject(i);
                    OBAPermission permiss = new OBAPermission(permission);
                    String key = permiss.getPermissNo();
                    perm.put(key, permiss);
                }
                initPerm();
            }

            // 2.加载表达式
            if (res.has(PROPERTY_EXP)) {
                JSONObject exps = res.getJSONObject(PROPERTY_EXP);
                // Entries named $id are skipped; every other key becomes the id under which the
                // expression is registered.
                Iterator it = exps.keys();
                while (it.hasNext()) {
                    // id
                    String id = (String) it.next();
                    if (id.equals("$id"))
                        continue;
                    JSONObject json = exps.getJSONObject(id);
                    OBAExp exp = new OBAExp(this.obaFunction, json);
                    this.obaFunction.getExps().put(id, exp);
                }
            }

            // 3.加载sql表达式
            if (res.has(PROPERTY_SQLEXP)) {
                JSONObject sqlExps = res.getJSONObject(PROPERTY_SQLEXP);
                Iterator it = sqlExps.keys();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id.equals("$id"))
                        continue;
                    JSONObject json = sqlExps.getJSONObject(id);
                    OBASqlExp exp = new OBASqlExp(this.obaFunction, json);
                    this.obaFunction.getSqlExps().put(id, exp);
                }
            }

            // 4.加载Bus
            if (res.has(PROPERTY_BUS)) {
                JSONObject buses = res.getJSONObject(PROPERTY_BUS);
                Iterator it = buses.keys();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (id.equals("$id"))
                        continue;
                    JSONObject json = buses.getJSONObject(id);
                    OBABus bus = new OBABus(this.obaFunction, json);
                    this.obaFunction.getBuses().put(id, bus);
                }
            }

            // 5.加载动作
            if (res.has(PROPERTY_ACT)) {
                JSONArray acts = res.getJSONArray(PROPERTY_ACT);
                for (int i = 0; i < acts.length(); i++) {
                    JSONObject json = acts.getJSONObject(i);
                    OBAAct act = new OBAAct(this.obaFunction, json);
                    // Acts are keyed by objID followed by actId, e.g. "w1" and "save" give
                    // "w1save"; a repeated pair replaces the earlier act.
                    this.obaFunction.getActs().put(act.getObjID() + act.getActId(), act);
                }
            }

            // 6.加载模版
            if (res.has(PROPERTY_TEMPLATE)) {

            }

            // 7.加载主窗体
            if (res.has(PROPERTY_OBJECT)) {
                // A single window is built from Object, and its id becomes mainWinId.
                JSONObject windows = res.getJSONObject(PROPERTY_OBJECT);
                OBAWindow window = new OBAWindow(this.obaFunction, windows);
                this.obaFunction.getWindows().put(window.getObjID(), window);
                this.obaFunction.mainWinId = window.getObjID();
            }

            // 8.检查配置是否正确。
            if (!this.obaFunction.getWindows().containsKey(this.obaFunction.getMainWinId())) {
                throw new OBAException(this.obaFunction.getFunId(), "配置错误，主窗体(" + this.obaFunction.getMainWinId() + ")不存在或未找到。");
            }
            this.obaFunction.mainWindow = this.obaFunction.getWindows().get(this.obaFunction.getMainWinId());
            // show runs before the success data is written, so an exception from it is reported as
            // a failure.
            this.obaFunction.mainWindow.show();
            arg.getData().putBoolean("success", true);
            arg.getData().putString("message", PROPETRTY_INITCOMPLETE);
        } catch (Throwable e) {
            arg.getData().putBoolean("success", false);
            arg.getData().putString("message", e.getMessage());
            // A TimeoutException gets state_code -1; any other throwable gets 500.
            if(e instanceof TimeoutException){
                arg.getData().putInt("state_code", -1);
            }else {
                arg.getData().putInt("state_code", 500);
            }
            log.error(e.getLocalizedMessage(), e);
        } finally {
            // 通知初始化完成
            this.obaFunction.notifyListeners(ObaFunction.EVENT_INITIALIZED, arg);
            closeLoadingView();
        }

    }

    /**
     * Any throwable from hideLoadingLayer is swallowed, so closing never interrupts the
     * notification path.
     */
    private void closeLoadingView(){
        try{
            obaFunction.hideLoadingLayer(this);
        }catch (Throwable e){}
    }

    /**
     * Fills the function's permission map, which maps a permission number to a value string. The
     * test function takes its values from testPermJSON; other functions derive them from perm and
     * obaRights. Because perm is a HashMap, its iteration order is unspecified.
     */
    private void initPerm() throws Exception {
        String ifWinId = this.obaFunction.getFunId();
        HashMap<String, String> parameterRights = this.obaFunction.getPermissions();
        if (ifWinId.equals("*")) {
            //测试用功能
            //TODO 处理数据库表不存在的问题。
            JSONObject resJSON = testPermJSON;
            // Rows are applied only when the query reports Success, mapping PermissNo to TestPerm.
            if (resJSON.getBoolean("Success")) {
                DataTable dataTable = new DataTable(resJSON.getJSONObject("Result"));
                for (DataRow dataRow : dataTable.getRows()) {
                    parameterRights.put(dataRow.get("PermissNo").toString(), dataRow.get("TestPerm").toString());
                }
            }
        } else {
            //sa用户
            if (Environment.getUserId().equals("") || Environment.getUserId().equalsIgnoreCase("sa") || Environment.getRoles().contains("sa")) {
                for (Map.Entry<String, OBAPermission> entry : perm.entrySet()) {
                    String permNo = entry.getKey().toString();
                    parameterRights.remove(permNo);
                    parameterRights.put(permNo, "*");
                }
            } else {
                for (Map.Entry<String, OBAPermission> entry : obaRights.entrySet()) {
                    String permNo = entry.getKey().toString();
                    List<String> permValue = entry.getValue().getPermissionValue();
                    parameterRights.remove(permNo);
                    // An assigned permission's values are joined with ";", e.g. ["A","B"] gives
                    // "A;B"; an empty value list gives "*".
                    parameterRights.put(permNo, permValue.size() == 0 ? "*" : TextUtils.join(";", permValue));
                }
                for (Map.Entry<String, OBAPermission> entry : perm.entrySet()) {
                    String permNo = entry.getKey().toString();
                    //不能把有权限值的权限项覆盖掉
                    if (obaRights.containsKey(permNo))
                        continue;
                    OBAPermission obj = entry.getValue();
                    // Items of type F, and below them hidden items, get "*" without an explicit
                    // assignment.
                    if (obj.getPermItemType().equalsIgnoreCase("F") && !obaRights.containsKey(permNo)) {
                        parameterRights.remove(permNo);
                        parameterRights.put(permNo, "*");
                    } else if (obj.getHide().equalsIgnoreCase("Y") && !obaRights.containsKey(permNo)) {
                        parameterRights.remove(permNo);
                        parameterRights.put(permNo, "*");
                    } else if (!permNo.equals("") && !obaRights.containsKey(permNo)) {
                        parameterRights.remove(permNo);
                        String flPermNo = obj.getFlPermNo();
                        parameterRights.put(permNo, parameterRights.get(flPermNo) == null ? "" : parameterRights.get(flPermNo));
                    }
                    // Guarantees that every permission in the definition ends up with an entry,
                    // empty if nothing else applied.
                    if (!parameterRights.containsKey(permNo)) {
                        parameterRights.put(permNo, "");
                    }
                }
            }
        }
    }

    /**
     * Copies each parameter into the function's parameter map, overwriting any value with the same
     * id, including those set during the menu refresh.
     */
    private void initParameters(Map<String, String> dtParameters) throws JSONException {
        for (String vrbId : dtParameters.keySet()) {
            obaFunction.getParameters().put(vrbId, dtParameters.get(vrbId));
        }
    }

    /**
     * Merges the permissions into obaRights under the map's keys, replacing existing entries with
     * the same key.
     */
    private void initPermissions(Map<String, OBAPermission> dtPermissions) throws JSONException {
        for (String vrbId : dtPermissions.keySet()) {
            obaRights.put(vrbId, dtPermissions.get(vrbId));
        }
    }

    /**
     * Offline returns false, so the cache is used; a missing cache entry returns true. Otherwise
     * the server is asked about the cached jsVersion, and an unsuccessful reply is logged and
     * treated as no update. An IOException propagates and fails the background phase.
     */
    private boolean checkUpdate() throws IOException {
        if (!usableNetwork) {
            return false;
        }

        boolean updated = false;
        if (this.functionDefine == null) {
            updated = true;
        }else {
            // 检查更新
            ApiResponse<CheckFunctionVersionVo> apiResponse = FunctionRequest.checkFunctionVersion(
                    obaFunction.getObaIfWinId(), this.functionDefine.getJsVersion(), "*");
            if (apiResponse.isSuccess()) {
                CheckFunctionVersionVo checkFunctionVersionVo = apiResponse.getResult();
                updated = checkFunctionVersionVo.isUpdate();
            } else {
                log.error(apiResponse.getMessage());
            }
        }

        return updated;
    }

    /**
     * First combines two OBARequest replies: the JS content, time and version from the definition
     * request, and the parameters and permissions from the menu request. Any exception there,
     * including its own LogicExceptions, falls back to FunctionRequest.getFunctionDefine, whose
     * failure is the only one that propagates.
     */
    private FunctionDefineVo getFunctionDefine(String funId, String scope, String langId) throws Exception {
        FunctionDefineVo functionDefineVo;
        try{
            ApiResponse<GetObaDefineVO> apiResponse = OBARequest.getObgDefine(scope,langId);
            if (!apiResponse.isSuccess()) {
                throw new LogicException(apiResponse.getMessage(), 500);
            }

            ApiResponse<GetObaMenuVO> apiMenuResponse = OBARequest.getObgMenu(Environment.getUserId(), funId, scope, langId);
            if (!apiMenuResponse.isSuccess()) {
                throw new LogicException(apiMenuResponse.getMessage(), 500);
            }
            GetObaDefineVO obaDefineVO=apiResponse.getResult();
            GetObaMenuVO obaMenuVO=apiMenuResponse.getResult();
            functionDefineVo=new FunctionDefineVo();
            functionDefineVo.setJsClob(obaDefineVO.getJsClob());
            functionDefineVo.setJsTime(obaDefineVO.getJsTime());
            functionDefineVo.setJsVersion(obaDefineVO.getJsVersion());
            functionDefineVo.setParameters(obaMenuVO.getParameters());
            functionDefineVo.setPermissions(obaMenuVO.getPermissions());

        }catch (Exception e){
            ApiResponse<FunctionDefineVo> apiResponse = FunctionRequest.getFunctionDefine(Environment.getUserId(), langId, funId,
                    scope);
            if (!apiResponse.isSuccess()) {
                throw new LogicException(apiResponse.getMessage(), 500);
            }
            functionDefineVo=apiResponse.getResult();
        }

        return functionDefineVo;
    }

    /**
     * An unsuccessful reply becomes a LogicException with the server message and code 500; the
     * menu-refresh caller prints and ignores it.
     */
    protected GetObaMenuVO getObaMenu(String funId, String scope, String langId) throws Exception{
        ApiResponse<GetObaMenuVO> apiMenuResponse = OBARequest.getObgMenu(Environment.getUserId(), funId, scope, langId);
        if (!apiMenuResponse.isSuccess()) {
            throw new LogicException(apiMenuResponse.getMessage(), 500);
        }
        return apiMenuResponse.getResult();
    }
}
