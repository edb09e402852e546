/*
 * Runs an action step that calls an external system through IPSRequest and stores the values it
 * returns in the local SQLite database. execute reads the SYSNo, HasOutParameters and
 * UpdateTableDesc settings, then GetIPSParams turns each configured parameter into entries of an
 * input and an output map. ExternalCallRFC sends the inputs as a URL-encoded JSON array and
 * collects the "S"-type output values into resultValue. DoResValue then rebuilds a key/value table
 * named after the system number from that map inside one transaction. An empty system number skips
 * every step, and any exception is logged and rethrown as OBAException.
 */
package com.ixvenex.obacon.act;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.nerwork.api.EncodingEnum;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.api.IPSRequest;
import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.control.DSO;
import com.ixvenex.obacon.control.OBADBO;
import com.ixvenex.obacon.control.OBAItem;
import com.ixvenex.utility.string.ClientSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActDo_CALIPS extends OBAActDo {
    /**
     * Used both as the log tag and as the message of every OBAException thrown in this class.
     */
    private static final String TAG = ">>>ActDo_CALIPS";

    public ActDo_CALIPS(OBAAct p, OBAActDo parent, JSONObject source)
            throws JSONException {
        super(p, parent, source);
    }

    @Override
    public boolean execute(Object sender) throws OBAException {
        try {

            String sysNo = "";
            Object os = getActDoVal("SYSNo");
            // 对应的系统名称
            sysNo = (os == null) ? "" : os.toString();
            // 是否有出参
            Object strHasOutParams = getActDoVal("HasOutParameters");
            // Defaults to "F" when the setting is missing; ExternalCallRFC only parses returned
            // output parameters when this text is "T" in any letter case.
            strHasOutParams = (strHasOutParams == null) ? "F" : strHasOutParams;
            // 更新的表名
            Object updateTableDesc = getActDoVal("UpdateTableDesc");
            // A missing description becomes "", which DoResValue splits into a single empty key,
            // so the system table is still dropped and recreated but normally receives no rows.
            String strUpdateTableDesc = (updateTableDesc == null) ? "" : updateTableDesc.toString();


            // A blank system number means there is nothing to call, so the step reports false
            // without touching the network or the database.
            if (!sysNo.equals("")) {

                // 参数字典
                Map<String, Object> paramsIn = new HashMap<String, Object>();
                Map<String, Object> paramsOut = new HashMap<String, Object>();


                // 更新的列表
                Map<String, Object> resultValue = new HashMap<String, Object>();


                // The three calls below must run in this order: GetIPSParams fills paramsIn,
                // ExternalCallRFC reads it and fills resultValue, and DoResValue writes
                // resultValue to the local database.
                Log.i(TAG, "获取ips 参数前");
                // 获取参数的值
                this.GetIPSParams(paramsIn, paramsOut);

                Log.i(TAG, "获取ips 参数后");


                Log.i(TAG, "调用 ips 前");
                // 调用外部系统
                ExternalCallRFC(sysNo, paramsIn,
                        paramsOut, strHasOutParams.toString(), resultValue);

                Log.i(TAG, "调用 ips 后");


                Log.i(TAG, "处理 ips 返回值 前");
                // 将有OUT的参数写入缓存中
                this.DoResValue(sysNo, strUpdateTableDesc, resultValue);

                Log.i(TAG, "处理 ips 返回值 后");

                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.getLocalizedMessage(), ex);
            // The original exception is kept as the cause, so callers see a single exception type
            // whatever failed inside.
            throw new OBAException(TAG, ex);
        }
    }

    /**
     * For each entry in the inherited params map, computes a value from its value mode, then
     * routes it by its io type: "I" goes to paramsIn only, "T" to paramsOut only, "X" to both, and
     * any other io type is dropped. A later parameter with the same id overwrites the earlier one
     * in the map.
     */
    private void GetIPSParams(Map<String, Object> paramsIn, Map<String, Object> paramsOut) throws OBAException, JSONException, ClassNotFoundException, IOException {
        Object objValue = null;

        Log.i(TAG, "GetIPSParams->>");

        // Built the same way as in DoResValue, so the "T" mode queries read the same local
        // database file that the results are later written to.
        String dbName = LocalAccess.LOCAL_DB_PATH
                + ClientSetting.LOCAL_DB;
        Log.i(TAG, "GetIPSParams->> dbName："+ dbName);

        Log.i(TAG, "GetIPSParams->> this.params：");

        for (String key : params.keySet()) {
            OBAActDoParam actDoParam = this.params.get(key);

            Log.i(TAG, "GetIPSParams->> actDoParam：");
            // 参数ID
            String paramId = actDoParam.getParamId();

            // 取值方式
            String valMode = actDoParam.getValueModel();
            // 变量名称
            String vrbID = actDoParam.getVrbId();
            // 对象或数据集
            String objectID = actDoParam.getObjectID();
            // 公式 数据集 SQL 变量id
            String valueEXP = actDoParam.getValueEXP();
            // Starting from the raw expression text means the "F" mode passes ValueEXP through
            // unchanged, and the "X" mode can use it as the key of the expression to evaluate.
            objValue = valueEXP;

            actDoParam.getWinId();

            //字段名称
            String objectPropertyID = actDoParam.getFieldId();
            //参数入出类型
            String ioType = actDoParam.getIoType();

            Log.i(TAG, "valMode："+ valMode);
            // A null value mode would make this String switch throw NullPointerException.
            switch (valMode) {
                // 常数
                case "C":
                    // Reads field objectPropertyID from the current row of the data set item
                    // objectID; the value stays "" when the item is not a DSO, has no data object
                    // or has no current row.
                    objValue = "";
                    OBAItem item=act.getManager().findItem(objectID);
                    if(item instanceof DSO){
                        if(item!=null){
                            OBADBO ds= ((DSO) item).getDBO();
                            if(ds!=null){
                                DataRow row=ds.getCurrentRow();
                                if(row!=null) {
                                    objValue = row.get(objectPropertyID).toString();
                                }
                            }
                        }
                    }

                    break;

                // 公式
                case "F":

                    break;
                // Resolved exactly like the "C" mode above.
                case "R":
                    objValue = "";
                    item=act.getManager().findItem(objectID);
                    if(item instanceof DSO){
                        if(item!=null){
                            OBADBO ds= ((DSO) item).getDBO();
                            if(ds!=null){
                                DataRow row=ds.getCurrentRow();
                                if(row!=null) {
                                    objValue = row.get(objectPropertyID).toString();
                                }
                            }
                        }
                    }
                    break;
                // SQL 外部数据库
                case "S":
                    // Runs ValueEXP, after replaceQuote, as a query on the remote data service
                    // under the current user id and keeps whatever object that call returns.
                    objValue = DataServiceRequest.executeQuery(Environment.getUserId(), act.getManager().replaceQuote(valueEXP));
                    break;
                // SQL 内部数据库
                case "T":
                    // The DataTable returned by the local query is kept as is; ExternalCallRFC
                    // later serializes a DataTable value to JSON before sending it.
                    objValue = LocalAccess.executeQuery(act.getManager().getContext(), dbName, act.getManager().replaceQuote(valueEXP), null);
                    break;
                // 变量ID
                case "V":
                    objValue = "";
                    // Looks the bus up by VRBID; the value stays "" when the bus holds null.
                    OBABus bus = act.getManager().getBuses().get(vrbID);
                    if (bus.getBusValue() != null) {
                        objValue = bus.getBusValue().toString();
                    }

                    break;
                // EXP表达式
                case "X":
                    // The expression must be looked up before objValue is reset to "", because the
                    // lookup key is the raw ValueEXP text still held in objValue.
                    OBAExp exp = act.getManager().getExps().get(objValue);
                    objValue = "";
                    Object res = exp.getExpValue(true);
                    if (res != null) {
                        objValue = res.toString();
                    }

                    break;
                default:
                    // An unknown mode stores null; ExternalCallRFC sends such a value as an empty
                    // string because it is neither a String nor a DataTable.
                    objValue = null;
                    break;
            }

            Log.i(TAG, "GetIPSParams->> objValue："+ objValue);

            Log.i(TAG, "GetIPSParams->> ioType："+ ioType);

            // 根据参数的入参类型,来维护键值对
            switch (ioType) {
                case "I":
                    paramsIn.put(paramId, objValue);
                    break;

                // "T" marks an output-only parameter here, unlike the "T" value mode above.
                case "T":
                    paramsOut.put(paramId, objValue);
                    break;
                // 既是出参也是入参
                case "X":
                    paramsIn.put(paramId, objValue);
                    paramsOut.put(paramId, objValue);
                    break;
            }
            // Logged after every parameter, so the log shows the output map growing one entry at a
            // time.
            Log.i(TAG, "GetIPSParams->> paramsOut："+ JsonUtils.writerValueToString(paramsOut));
        }

    }

    /**
     * <p>描述</p>调用外部系统接口交互
     *
     * @param sysNo                     系统编号
     * @param inParams                  入参的参数
     * @param outParams                 出参的参数
     * @param hasOutParams              是否有出参
     * @param resultValue               返回的结果
     * @return 执行结果
     * @throws IOException
     * @throws URISyntaxException
     * @throws JSONException
     * @throws ClassNotFoundException
     */
    public static String ExternalCallRFC(String sysNo,
                                         Map<String, Object> inParams, Map<String, Object> outParams,
                                         String hasOutParams, Map<String, Object> resultValue)
            throws IOException, URISyntaxException, JSONException,
            ClassNotFoundException {
        // Only "T", in any letter case, makes the response's OutParameters be read; "F" or any
        // other text skips it.
        boolean blnHaveOutParams = hasOutParams.toUpperCase().equals("T");
        // 拼接请求json 字符串
        StringBuffer stringDataJson = new StringBuffer();

        // Builds the request array by hand, one object per input; for example {a="1"} gives
        // [{"ParamName":"a","ParamValue":"1"}], and an empty map gives [].
        stringDataJson.append("[");
        int index = 0;
        for (String key : inParams.keySet()) {

            String strIn = "";
            Object objIn = inParams.get(key);
            // Values that are neither a String nor a DataTable, including null, are sent as an
            // empty string.
            if (objIn instanceof String) {
                strIn = objIn.toString();
            } else if (objIn instanceof DataTable) {
                strIn = JsonUtils.writerValueToString(objIn);
            }

            // ParamName :参数名称 ParamValue:参数的值
            stringDataJson.append("{\"ParamName\":\"" + key
                    + "\",\"ParamValue\":\"" + strIn + "\"}");
            // Adds a comma after every entry except the last: with three keys, the indexes 0 and 1
            // get one and index 2 does not.
            if (index < inParams.keySet().size() - 1) {
                // 添加分隔符号
                stringDataJson.append(",");
            }
            index++;
        }
        stringDataJson.append("]");

        // 拼接请求头中的参数
        Map<String, String> params = new HashMap<String, String>();
        // 外部系统
        params.put("sysNo",
                URLEncoder.encode(sysNo, EncodingEnum.UTF8.getCode()));
        // The whole JSON text is URL-encoded as UTF-8 so that quotes, braces and non-ASCII
        // characters survive as a request parameter.
        params.put(
                "inParams",
                URLEncoder.encode(stringDataJson.toString(),
                        EncodingEnum.UTF8.getCode()));
        // This parameter carries the HasOutParameters flag text, not the contents of the outParams
        // map.
        params.put("outParams",
                URLEncoder.encode(hasOutParams, EncodingEnum.UTF8.getCode()));


        // 发送请求并取得web的回应字串
        String result = getString(IPSRequest.externalCallRFC(params, EncodingEnum.UTF8.getCode()).getInputStream(),
                EncodingEnum.UTF8.getCode());

        // The response text must parse as a JSON object; otherwise the JSONException reaches
        // execute, which wraps it.
        Log.i(TAG, "ips 响应结果："+ result);

        Log.i(TAG, "ExternalCallRFC->> blnHaveOutParams："+ blnHaveOutParams);

        // 获得json 对象
        JSONObject data = new JSONObject(result);

        Log.i(TAG, "ExternalCallRFC->> result："+ data.toString());

        // 如果有出参
        if (blnHaveOutParams) {
            // OutParameters holds a JSON array stored as a string, so it is parsed a second time;
            // each element must have ParamName, ParamValue and Type, or getString throws.
            JSONArray outParameters = new JSONArray(data.getString("OutParameters"));
            Log.i(TAG, "ExternalCallRFC->> outParameters："+ outParameters.toString());

            for (int i = 0, count = outParameters.length(); i < count; i++) {

                JSONObject outParameter = outParameters.getJSONObject(i);
                Log.i(TAG, "ExternalCallRFC->> outParameter："+ outParameter.toString());

                // 参数名称
                String paramName = outParameter.getString("ParamName");
                // 参数值
                String paramValue = outParameter.getString("ParamValue");
                // 如果有出参,并且出参参数类型为"S" 类型的出参包含在resultValue里
                if (outParameter.getString("Type").equalsIgnoreCase("S")) {
                    if (paramValue == null) {
                        paramValue = "";
                    }
                    // Only "S"-type outputs are stored, as Strings, keyed by parameter name; a
                    // repeated name keeps the last value.
                    resultValue.put(paramName, paramValue);
                } else if (outParameter.getString("Type").equalsIgnoreCase(
                        "T")) {
                }
            }
        }
        // The response's "message" field is returned; a response without it throws JSONException
        // even after resultValue was filled.
        return data.getString("message");
    }

    /**
     * 从输入流中按行获取字符串
     *
     * @param inputStream 输入流
     * @param encoding    编码
     * @return 读取到的字符串,每行以换行符结尾
     * @throws IOException
     */
    public static String getString(InputStream inputStream, String encoding)
            throws IOException {
        // readLine drops the line terminators and the loop re-adds "\n", so "a\r\nb" becomes
        // "a\nb\n", and an empty stream gives "".
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line + "\n");
        }
        reader.close();
        return builder.toString();
    }

    /**
     * <p>描述</p>执行SQL
     *
     * @param sysNo           系统编号,同时作为键值表的表名
     * @param updateTableDesc 更新的表名
     * @param resultValue     更新的列表
     * @throws OBAException
     */
    private void DoResValue(String sysNo, String updateTableDesc,
                            Map<String, Object> resultValue) throws OBAException {
        // All drops, creates and inserts run in one transaction on this connection, so they are
        // kept only if setTransactionSuccessful is reached; any exception skips it, so
        // endTransaction discards the work and the error is rethrown.
        String dbName = LocalAccess.LOCAL_DB_PATH + ClientSetting.LOCAL_DB;
        SQLiteDatabase db = DBAccessManager.getConntect(act.getManager().getContext(), dbName);
        db.beginTransaction();
        try {
            // 先确认此表是否已经创建,如创建，则进行删除
            String exesql = String.format("SELECT count(1) as tatolCount FROM sqlite_master WHERE"
                    + " type='table' AND name='%s'", sysNo);
            DataTable table = LocalAccess.executeQuery(act.getManager().getContext(), dbName, exesql, null);
            // Dropping and recreating the table named after the system number means each call
            // leaves only the current result rows in it.
            if (table != null && (Integer.parseInt(String.valueOf(table.getRows().get(0).get("tatolCount"))) > 0)) {
                // 删除
                db.execSQL(String.format("drop table %s", sysNo));
            }

            // 创建表
            db.execSQL(String.format("create table %s (Key varchar(4000), Value varchar(4000))", sysNo));

            // Entries are "key" or "key=tableName" separated by ";"; for example "A;B=T_B" yields
            // key A and key B, where T_B is the table built for B.
            String[] updateList = updateTableDesc.split(";");

            Log.i(TAG, "updateList："+ Arrays.toString(updateList));

            for (String updateString : updateList) {
                // 用=分割字符
                String[] kp = updateString.split("=");

                Log.i(TAG, "kp："+ Arrays.toString(kp));

                // key
                String key = kp[0];

                Log.i(TAG, "key："+ key);

                // 如果ips返回值内有改key，则往数据库内写入
                if (resultValue.containsKey(key)) {
                    // A String value becomes one (Key, Value) row, with single quotes doubled so
                    // that O'Neil is written as 'O''Neil'.
                    if (resultValue.get(key) instanceof String) {//如果是字符串模式
                        Log.i(TAG, "输出参数为字符串:"+ resultValue.get(key));
                        String isql = String.format("insert into %s (Key,Value) values ('%s','%s')",
                                sysNo,
                                key.replace("'", "''"),
                                resultValue.get(key).toString().replace("'", "''")
                        );
                        Log.i(TAG, "插入数据库sql:"+ isql);
                        // 插入数据库
                        db.execSQL(isql);
                    } else if (resultValue.get(key) instanceof DataTable) {//如果是datatable 类型
                        Log.i(TAG, "输出参数为dataTable:"+ resultValue.get(key));
                        // A DataTable value needs a table name after "="; an entry such as "B"
                        // alone is skipped for it.
                        if (kp.length >= 2) {
                            // 表名
                            String tableName = kp[1];
                            // 先确认表中是否存在了
                            exesql = String.format("SELECT count(1) as tatolCount FROM sqlite_master WHERE"
                                    + " type='table' AND name='%s'", tableName);
                            table = LocalAccess.executeQuery(act.getManager().getContext(), dbName, exesql, null);
                            if (table != null && (Integer.parseInt(String.valueOf(table.getRows().get(0).get("tatolCount"))) > 0)) {
                                // 删除
                                exesql = String.format("drop table %s", tableName);
                                db.execSQL(exesql);
                                Log.i(TAG, "销毁表sql:"+ exesql);
                            }
                            // 0 创建表 1-后行数数据插入数据
                            String[] isql = new String[((DataTable) resultValue.get(key)).getRows().size() + 1];

                            //Now we build two SQL strings: one to create table, another to add rows. First, the create table statement:
                            int cols = ((DataTable) resultValue.get(key)).getColumns().size();
                            // Every column becomes varchar(4000); with columns X and Y, fields
                            // ends up as "X varchar(4000),Y varchar(4000)".
                            String fields = "";

                            /*
                             * 开始创建列明
								 */
                            for (int i = 0; i < cols; i++) {
                                if (i > 0) {
                                    fields += ",";
                                }
                                fields += String.format("%s varchar(4000)", ((DataTable) resultValue.get(key)).getColumns().get(i).getColumnName());
                            }

                            /*
                             * 开始创建插入数据的sql语句
								 */
                            if (!fields.equals("")) {
                                // Inserts are only built when the table has at least one column,
                                // so a column-less DataTable creates no table.
                                int rows = ((DataTable) resultValue.get(key)).getRows().size();
                                for (int i = 0; i < rows; i++) {
                                    //Remember that the comma should only appear BETWEEN cols, so we need this special check:
                                    int colsCount = ((DataTable) resultValue.get(key)).getColumns().size();
                                    String cloumNames = "";
                                    String values = "";
                                    for (int j = 0; j < colsCount; j++) {
                                        if (j > 0) {
                                            cloumNames += ",";
                                            values += ",";
                                        }
                                        cloumNames += ((DataTable) resultValue.get(key)).getColumns().get(j).getColumnName();
                                        values += String.format("'%s'", ((DataTable) resultValue.get(key)).getRows().get(i).get(
                                                ((DataTable) resultValue.get(key)).getColumns().get(j)).toString().replace("'", "''"));
                                    }

                                    // 为什么要+1,那是由于isql 数组的下标0 是拼接好创建表sql 所以对应插入数据的sql 需要+1
                                    isql[i + 1] = String.format("insert into %s (%s) values (%s)", tableName, cloumNames, values);
                                    Log.i(TAG, "插入数据sql:"+ isql[i + 1]);
                                }

                                //Now the create table:
                                isql[0] = String.format("create table %s (%s)", tableName, fields);
                                Log.i(TAG, "创建表sql:"+ isql[0]);
                                // Runs in index order, so isql[0], the create statement, runs
                                // before the inserts; for example two rows give an array of three
                                // statements.
                                for (String s : isql) {
                                    if (s != null && !s.equals("")) {
                                        // 执行sql
                                        db.execSQL(s);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Marking success only after every statement has run commits everything at once in
            // endTransaction.
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.i(TAG, ex.getLocalizedMessage(), ex);
            throw new OBAException(TAG, ex);
        } finally {
            db.endTransaction();
        }
    }

}
