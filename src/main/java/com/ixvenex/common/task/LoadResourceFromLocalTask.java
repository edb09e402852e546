/*
 * Rebuilds the in-memory function tables from the local database. It reads the functions the user
 * is permitted to use, then the groups, definitions and icons those functions refer to. It
 * publishes all four to Environment, then calls Environment.loadFunction and builds a
 * TreeFunction. The reads run in this order because the later three all depend on the function map
 * from the first. As a Runnable it starts no thread of its own. The callback runs on the calling
 * thread from a finally block and receives null on success or the exception that stopped the load.
 */
package com.ixvenex.common.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.callback.LoadLocalResourceCallBack;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.javabeans.TreeFunction;
import com.ixvenex.common.javabeans.function.FunctionDefine;
import com.ixvenex.common.javabeans.function.FunctionGroupNode;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.Sys_FunIconAccess;
import com.ixvenex.data.Sys_FunctionAccess;
import com.ixvenex.data.Sys_FunctionDefineAccess;
import com.ixvenex.data.Sys_GroupAccess;
import com.ixvenex.data.Sys_UserFunAccess;
import com.ixvenex.utility.ValidateObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

public class LoadResourceFromLocalTask implements Runnable {
    private String TAG = "LoadResourceFromLocalTask";
    private Context context;
    private String userId;
    private LoadLocalResourceCallBack loadLocalResourceCallBack;

    public LoadResourceFromLocalTask(Context context, String userId, LoadLocalResourceCallBack loadLocalResourceCallBack) {
        this.userId = userId;
        this.context = context;
        this.loadLocalResourceCallBack = loadLocalResourceCallBack;
    }

    @Override
    public void run() {
        // Stays null unless a step throws. A failure in any of the four reads skips publishing, so
        // Environment keeps its previous tables.
        Exception exp = null;
        try {
            Map<String, FunctionNode> functionNodes = getFunctions();
            ArrayList<FunctionGroupNode> functionGroupNodes = getFunctionGroups(functionNodes);
            Map<String, FunctionDefine> functionDefineList = getFunctionDefines(functionNodes);
            Map<String, FunctionIcon> functionIcons = getFunctionIcons(functionNodes);

            // functions is cleared and refilled in place, so code holding that map sees the new
            // contents. groups, defines and icons are replaced with new objects instead.
            Environment.functions.clear();
            Environment.functions.putAll(functionNodes);
            Environment.functionGroups = functionGroupNodes;
            Environment.functionDefines = functionDefineList;
            Environment.functionIcons = functionIcons;

            Environment.loadFunction();

            new TreeFunction(functionNodes);
        } catch (Exception ex) {
            exp = ex;
        } finally {
            loadLocalResourceCallBack.onLoadLocalResourceCallBack(exp);
        }
    }


    // 查询本地功能列表
    private Map<String, FunctionNode> getFunctions() throws JSONException {
        // Returns an empty map, not null, when the user has no permission rows or the function
        // lookup yields nothing.
        Map<String, FunctionNode> result = new HashMap<>();

        // 查询用户权限数据
        DataTable userFunTable = Sys_UserFunAccess.findByUserId(context, LocalDBUtil.DB_FILENAME_MES, this.userId);
        if (userFunTable != null) {
            // 根据用户权限查询功能
            DataTable functionTable = Sys_FunctionAccess.findByFunIds(context, LocalDBUtil.DB_FILENAME_MES, userFunTable);
            if (functionTable != null) {
                List<DataRow> rows = functionTable.getRows();
                DataRow dr;
                FunctionNode fm;
                for (int i = 0; i < rows.size(); i++) {
                    dr = rows.get(i);
                    fm = new FunctionNode(dr);
                    result.put(fm.getFunId(), fm);
                }
            }
        }

        return result;
    }

    // 查询本地功能组列表
    private ArrayList<FunctionGroupNode> getFunctionGroups(Map<String, FunctionNode> funs) throws JSONException {
        ArrayList<FunctionGroupNode> result = new ArrayList<>();

        // 获取功能ID
        Map<String, String> functionList = new HashMap<String, String>();
        for (String k : funs.keySet()) {
            FunctionNode f = funs.get(k);
            String groupId = f.getGroupId();
            functionList.put(groupId, null);
        }

        StringBuffer sbIds = new StringBuffer();
        for (String s : functionList.keySet()) {
            // Functions with a null or empty group id are skipped and add nothing to the list.
            if (StringUtils.isEmpty(s))
                continue;
            // Builds a quoted, comma-separated list in hash-map order. For example, group ids G1
            // and G2 give 'G1','G2', before the trailing comma is removed.
            sbIds.append("'" + s + "',");
        }

        // 去掉最后一个 ","
        if (ValidateObject.hasValue(sbIds.toString())) {
            sbIds = sbIds.replace(sbIds.length() - 1, sbIds.length(), "");
        }

        // 根据 functionIds 查询功能
        DataTable functionTable = null;
        functionTable = Sys_GroupAccess.findBygGroupIds(context, LocalDBUtil.DB_FILENAME_MES, sbIds.toString());

        if (functionTable != null) {
            List<DataRow> rows = functionTable.getRows();
            for (int i = 0; i < rows.size(); i++) {
                FunctionGroupNode fgm = new FunctionGroupNode(rows.get(i));
                result.add(fgm);
            }
        }

        return result;
    }

    // 查询本地功能定义列表
    private Map<String, FunctionDefine> getFunctionDefines(Map<String, FunctionNode> funs) throws JSONException {
        Map<String, FunctionDefine> result = new HashMap<>();

        // Each function is looked up on its own. An error on one is logged and skipped, so the
        // rest still load and that id is just absent from the result.
        for (String k : funs.keySet()) {
            try {
                DataRow funDefineRow = Sys_FunctionDefineAccess.findByFunId(context, LocalDBUtil.DB_FILENAME_MES, k);
                if (funDefineRow != null) {
                    FunctionDefine functionDefine = new FunctionDefine(funDefineRow);
                    result.put(k, functionDefine);
                }
            } catch (Exception ex) {
                String msg = ex.getMessage();
                // Falls back to the exception's string form because getMessage may return null.
                Log.e(TAG, msg != null ? msg : String.valueOf(ex));
            }

        }

        return result;
    }

    // 查询本地图标列表
    private Map<String, FunctionIcon> getFunctionIcons(Map<String, FunctionNode> funs) {
        Map<String, FunctionIcon> result = new HashMap<>();

        StringBuffer icons = new StringBuffer();

        for (String k : funs.keySet()) {
            FunctionNode f = funs.get(k);
            String baseResId = f.getIconResId();
            // Functions without an icon resource id are skipped. The rest form the same quoted
            // list as the group ids, for example 'I1','I2'.
            if (ValidateObject.hasValue(baseResId)) {
                icons.append("'" + baseResId + "',");
            }
        }

        // The icon query runs only when at least one id was collected. If none was, the result is
        // an empty map and the database is not touched.
        if (ValidateObject.hasValue(icons.toString())) {
            icons = icons.replace(icons.length() - 1, icons.length(), "");
            Map<String, Bitmap> funIconMap = Sys_FunIconAccess.findBygFunIconIds(context, LocalDBUtil.DB_FILENAME_MES, icons.toString());
            for (String k : funIconMap.keySet()) {
                // Entries are keyed by icon resource id, not function id, so functions that share
                // an icon share one entry.
                FunctionIcon functionIcon = new FunctionIcon(k, funIconMap.get(k));
                result.put(k, functionIcon);
            }
        }

        return result;
    }
}
