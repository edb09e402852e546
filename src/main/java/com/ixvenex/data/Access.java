/*
 * Wraps the remote data services behind static calls that either return a typed result or throw a
 * RuntimeException carrying the server's message. The four execute methods send SQL through
 * DBAccessRequest.sendSqlRequest with an operation name, parse the reply as JSON, check its
 * Success flag and read Message on failure. runOraFun, runOraProc and sad pack their argument
 * collections into single strings with paramsToString, call DataServiceRequest, and unpack out
 * values with stringToMap inside the nested result classes. net calls ActDoRequest.doExeNet and
 * wraps a non-empty result.
 */
package com.ixvenex.data;

import android.util.Log;

import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.ActDoRequest;
import com.ixvenex.oba.api.DBAccessRequest;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.OraAndSadResultVo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Access {
    /**
     * Keys read from the JSON replies of sendSqlRequest; RESULT is declared but none of the
     * methods here read it.
     */
    private static final String SUCCESS = "Success";
    private static final String MESSAGE = "Message";
    private static final String RESULT = "Result";
    private static final String RESULT_VALUE = "Value";
    private static final Logger log = LoggerFactory.getLogger(Access.class);


    /**
     * The reply must hold a boolean Success; getBoolean throws JSONException if it is absent. A
     * successful reply is passed whole to the DataTable constructor.
     */
    public static DataTable executeQuery(String dbName, String sql, String outTemplate, String outClobs, String type) throws JSONException, IOException, ClassNotFoundException
    {
        String str =DBAccessRequest.sendSqlRequest("executeQuery_Cache",  dbName, sql, outTemplate, outClobs, type);

        JSONObject res = new JSONObject(str);
        if(!res.getBoolean(SUCCESS))
        {
            throw new RuntimeException(res.getString(MESSAGE));
        }

        return new DataTable(res);
    }


    /**
     * Same flow as executeQuery but with the executeSchema_Cache operation; a failure is also
     * written to the debug log before the throw.
     */
    public static DataTable executeSchema(String dbName, String sql, String outTemplate, String outClobs, String type) throws IllegalStateException, JSONException, IOException, ClassNotFoundException {
        String str = DBAccessRequest.sendSqlRequest("executeSchema_Cache", dbName, sql, outTemplate, outClobs, type);

        JSONObject res = new JSONObject(str);
        if(!res.getBoolean(SUCCESS))
        {       log.debug("DBAccessRequest->!res.getBoolean(RESULT_SUCCESS)"+res.getString(MESSAGE));
            throw new RuntimeException(res.getString(MESSAGE));
        }
        else {
            Log.e("DBAccessRequest->", "test");
        }

        return new DataTable(res);
    }


    /**
     * Returns the raw JSON value under Value, so the caller gets whatever type the JSON holds
     * (number, string and so on).
     */
    public static Object executeScalar(String dbName,  String sql, String outTemplate, String outClobs, String type) throws JSONException, IOException
    {
        String str = DBAccessRequest.sendSqlRequest("executeScalar_Cache", dbName, sql, outTemplate, outClobs, type);
        JSONObject res = new JSONObject(str);
        if(!res.getBoolean(SUCCESS))
        {
            throw new RuntimeException(res.getString(MESSAGE));
        }
        return res.get(RESULT_VALUE);
    }


    /**
     * The affected-row count is read from Value with getInt, which throws JSONException if it
     * can't be read as an int.
     */
    public static int executeUpdate(String dbName, String sql, String outTemplate, String outClobs, String type) throws JSONException, IOException
    {
        String str = DBAccessRequest.sendSqlRequest("executeUpdate_Cache", dbName, sql, outTemplate, outClobs, type);
        JSONObject res = new JSONObject(str);

        if(!res.getBoolean(SUCCESS))
        {
            throw new RuntimeException(res.getString(MESSAGE));
        }
      return res.getInt(RESULT_VALUE);
    }


    public static OraFunResult runOraFun(String dbName, String sql, String outTemplate, List<Triple<String, String, String>> inArgs) throws JSONException, IOException
    {
        // Each triple becomes left:middle:right, and triples are joined with the same
        // two-character separator that OraFunResult later splits the out arguments on.
        ApiResponse<OraAndSadResultVo> res = DataServiceRequest.runOraFun(paramsToString(inArgs,":", String.valueOf((char)14) +(char)5) ,dbName, sql, outTemplate);
        if(!res.isSuccess())
        {
            throw new RuntimeException(res.getMessage());
        }
        else
        {
            return new OraFunResult(res.getResult());
        }
    }


    public static OraProcResult runOraProc(String dbName, String sql, List<Triple<String, String, String>> inArgs) throws JSONException, IOException {
        // Same packing as runOraFun; the out arguments come back as one string parsed by
        // OraProcResult.
        ApiResponse<OraAndSadResultVo> res = DataServiceRequest.runOraPro(paramsToString(inArgs, ":", String.valueOf((char) 14) +(char)5), dbName,sql);

        if(!res.isSuccess())
        {
            throw new RuntimeException(res.getMessage());
        }
        else
        {
            return new OraProcResult(res.getResult());
        }
    }


    public static SadResult sad(Map<String, String> inArgs, Map<String, String> outArgs, String dbName, String sql) throws JSONException, IOException
    {
        // Inputs and outputs are maps of key:value pairs, joined with a separator pair different
        // from the one used by runOraFun and runOraProc and by SadResult when parsing the reply.
        ApiResponse<OraAndSadResultVo> res =DataServiceRequest.sad(paramsToString(inArgs, ":", String.valueOf((char)3) +(char)2), paramsToString(outArgs, ":", String.valueOf((char)3) +(char)2),dbName,sql);
        if(!res.isSuccess())
        {
            throw new RuntimeException(res.getMessage());
        }
        else
        {
            return new SadResult(res.getResult());
        }
    }


    /**
     * The raw ApiResponse type leaves getResult as Object; a result equal to the empty string
     * yields null instead of a wrapper.
     */
    public static DoExeNetResult net(String oBAName, String MethodName, String paramValues) throws JSONException, IOException {
        ApiResponse response = null;
        try {
            response = ActDoRequest.doExeNet(oBAName, MethodName, paramValues);

            if (!response.isSuccess()) {
                throw new RuntimeException(response.getMessage());
            } else {

                // A null result is not matched here and reaches toString on the next line.
                if ("".equals(response.getResult())) return null;

                return new DoExeNetResult(response.getResult().toString());
            }
        } catch (JSONException e) {
            // The response is logged before rethrowing so the failing reply can be inspected; it
            // is still null if doExeNet itself threw.
            log.error("doExeNet=====result===" + response);
            throw e;
        }
    }

    // 将List<Triple<String, String, String>> triples数据类型组合成String类型数据
    private static String paramsToString(List<Triple<String, String, String>> triples, String sep, String parmSep) {
        // Triples (a,b,c) and (d,e,f) with sep ":" give "a:b:c", then the separator, then "d:e:f".
        // The first item never looks empty afterwards, because it always contains sep. An empty
        // list gives "".
        String result = "";
        for (Triple<String, String, String> item : triples) {
            if (!result.equals("")) result += parmSep;
            result += item.getLeft() + sep + item.getMiddle() + sep + item.getRight();
        }

        return result;
    }

    //将Map<String, String> map数据类型组合成String类型数据
    private static String paramsToString(Map<String, String> map, String sep, String parmSep) {
        // Entries are emitted in the map's own iteration order, each as key, sep, value; an empty
        // map gives "".
        String result = "";
        for (Map.Entry<String, String> item : map.entrySet()) {
            if (!result.equals("")) result += parmSep;
            result += item.getKey() + sep + item.getValue();
        }

        return result;
    }

    //将String类型数据解析成LinkedHashMap类型数据
    private static LinkedHashMap<String, String> stringToMap(String values, String kvSep, String parmSep) {
        // split treats parmSep as a regular expression. Each piece is cut at the first kvSep only,
        // so "k:a:b" maps k to "a:b". Pieces without kvSep are dropped, a repeated key keeps its
        // last value, and null input gives an empty map.
        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
        if (values != null) {
            for (String item : values.split(parmSep)) {
                int i = item.indexOf(kvSep);
                if (i > -1)
                    result.put(item.substring(0, i), item.substring(i + 1));
            }
        }
        return result;
    }


    //将String转成LinkedHashMap 的一个实体类
    public static class OraProcResult
    {
        private LinkedHashMap<String, String> outArgs;

        public OraProcResult(OraAndSadResultVo vo) {
            // A null value object or an empty out-argument string both produce an empty map.
            String str = (vo != null ? StringUtils.defaultIfEmpty(vo.getOutArgs(), "") : "");
            this.outArgs = stringToMap(str, ":", String.valueOf((char)14) +(char)5);
        }


        public LinkedHashMap<String, String> getOutArgs() {
            return outArgs;
        }
    }
    //SAD调用结果的实体类
    public static class SadResult
    {
        private String value;
        private LinkedHashMap<String, String>  rtnParms, rtnClobs;
        private String fbkMsg;


        public SadResult(OraAndSadResultVo vo)
        {
            // Unlike the other result classes, the value object is not null-checked here. value
            // keeps whitespace-only text, while the other fields turn blank text into "".
            this.value = StringUtils.defaultIfEmpty(vo.getValue(), "");
            this.rtnParms = stringToMap(StringUtils.defaultIfBlank(vo.getRtnParams(), ""), ":", String.valueOf((char)14) +(char)5);
            this.rtnClobs = stringToMap(StringUtils.defaultIfBlank(vo.getRtnClobs(), ""), ":", String.valueOf((char)14) +(char)5);
            this.fbkMsg = StringUtils.defaultIfBlank(vo.getFbkMsg(), "");
        }

        public String getValue()
        {
            return value;
        }
        public  LinkedHashMap<String, String> getRtnParms() {
            return rtnParms;
        }

        public  LinkedHashMap<String, String> getRtnClobs() {
            return rtnClobs;
        }
        public String getFbkMsg() {return fbkMsg;}
    }

    public static class OraFunResult
    {
        private String value;
        private  LinkedHashMap<String, String> outArgs;
        /**
         * value and outArgs start empty and are only filled when a value object is present, so the
         * getters never return null.
         */
        public OraFunResult(OraAndSadResultVo vo) throws JSONException {
            String str = "";
            this.value = "";
            if (vo != null)
            {
                this.value = StringUtils.defaultIfEmpty(vo.getValue(), "");
               str = StringUtils.defaultIfEmpty(vo.getOutArgs(), "");
            }
            this.outArgs = stringToMap(str, ":", String.valueOf((char)14) +(char)5);
        }

        public String getValue()
        {
            return value;
        }

        public  LinkedHashMap<String, String> getOutArgs()
        {
            return outArgs;
        }
    }

    /**
     * Mutable holder for the string form of a doExeNet result.
     */
    public static class DoExeNetResult {
        private String value;

        public DoExeNetResult(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
