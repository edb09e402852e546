/*
 * A thin static client for the server's DataService endpoints. Every method puts its string
 * arguments into a map, posts that map with HTTP.post to getAjaxServerURLT of "/DataService" plus
 * an action path, and reads the reply as one string. Most methods pass that string to
 * ApiResponse.parse with a target class. executeScalar and executeQuery return it unparsed, so
 * their callers must decode it themselves. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.ixvenex.oba.api;

import com.ixvenex.oba.core.WebRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.oba.model.ExecuteUpdateVo;
import com.ixvenex.oba.model.OraAndSadResultVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * DataService ajax 服务
 *
 */
public class DataServiceRequest extends WebRequest {
    // request url
    private static final String DATASERVICE = "/DataService";
    /**
     * Action paths are appended to DATASERVICE. SAD gives "/DataService/SAD", while the Execute*
     * paths keep a trailing slash, as in "/DataService/ExecuteUpdate/".
     */
    private static final String SAD = "/SAD";
    private static final String RUNORAPRO = "/RunOraPro";
    private static final String RUNORAFUN = "/RunOraFun";
    private static final String EXECUTE_UPDATE = "/ExecuteUpdate/";
    private static final String EXECUTE_SCALAR = "/ExecuteScalar/";
    private static final String EXECUTE_SCHEMA = "/ExecuteSchema/";
    private static final String EXECUTE_QUERY = "/ExecuteQuery/";
    private static final String EXECUTE_SPQUERY = "/ExecuteSPQuery/";
    private static final String GETSERVERANDPROSQLEXPVALUE = "/GetServerAndProSqlExpValue";
    /**
     * The request goes to the path held in the value, "/DataService/GetProLogicAndValueExpValue",
     * whatever the constant's name suggests.
     */
    private static final String GETPROLOGICANDPROSQLEXPVALUE = "/GetProLogicAndValueExpValue";
    private static final String GETAUTONO = "/GetAutoNo";

    // params
    private static final String PARAM_THE_PARAMS = "theParams";
    /**
     * These keys are the exact spellings the server receives, including the lower-case "sqlorExp".
     * Renaming one changes which field that argument arrives under.
     */
    private static final String PARAM_CLOBS = "clobs";
    private static final String PARAM_USERID = "userId";
    private static final String PARAM_SQLOREXP = "sqlorExp";

    /**
     * Unlike the other keys, "Type" starts upper-case, and only runOraFun sends it.
     */
    private static final String PARAM_TYPE = "Type";
    private static final String PARAM_INARGS = "inArgs";
    private static final String PARAM_FUNNAME = "funName";
    private static final String PARAM_SPNAME = "spName";
    private static final String PARAM_AUTONOID = "AutoNoId";

    /*ExecuteSAD*/
    public static final ApiResponse<OraAndSadResultVo> sad(
            String theParams,
            String clobs,
            String userId,
            String sqlOrExp) throws IOException, JSONException {
        // The map is named header but goes to HTTP.post as its second argument, with null as the
        // third. A null argument is stored under its key rather than skipped, since HashMap
        // accepts null values.
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_THE_PARAMS, theParams);
        header.put(PARAM_CLOBS, clobs);
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        // The reply string is parsed into an ApiResponse whose payload type is OraAndSadResultVo;
        // runOraPro and runOraFun use the same payload class.
        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + SAD), header, null).getResponseAsString(null),
                OraAndSadResultVo.class);
    }

    /*ExecuteOraPro*/
    public static final ApiResponse<OraAndSadResultVo> runOraPro(
            String inArgs,
            String userId,
            String funName) throws IOException, JSONException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_INARGS, inArgs);
        header.put(PARAM_USERID, userId);
        header.put(PARAM_FUNNAME, funName);

        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + RUNORAPRO), header, null).getResponseAsString(null),
                OraAndSadResultVo.class);
    }

    /*ExecuteOraFun*/
    public static final ApiResponse<OraAndSadResultVo> runOraFun(
            String inArgs,
            String userId,
            String funName,
            String type) throws JSONException, IOException {
        // The extra "Type" field is the only argument runOraFun sends that runOraPro does not;
        // both send inArgs, userId and funName.
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_INARGS, inArgs);
        header.put(PARAM_USERID, userId);
        header.put(PARAM_FUNNAME, funName);
        header.put(PARAM_TYPE, type);

        // This is the only call in this class that uses getResponseAsString() with no argument;
        // the rest pass null.
        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + RUNORAFUN), header, null).getResponseAsString(), OraAndSadResultVo.class);
    }

    /*ExecuteUpdate*/
    public static final ApiResponse<ExecuteUpdateVo> executeUpdate(String userId, String sqlOrExp) throws IOException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + EXECUTE_UPDATE), header, null).getResponseAsString(null),
                ExecuteUpdateVo.class);
    }

    /*ExecuteScalar*/
    public static final String executeScalar(
            String userId,
            String sqlOrExp) throws IOException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        // The body is returned exactly as getResponseAsString(null) gives it, without
        // ApiResponse.parse, which is why no JSONException is declared.
        return HTTP.post(getAjaxServerURLT(DATASERVICE + EXECUTE_SCALAR), header, null).getResponseAsString(null);
    }

    /*ExecuteSchema*/
    public static final ApiResponse<DataTableVo> executeSchema(
            String userId,
            String sqlOrExp) throws IOException, JSONException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        // executeSchema and executeSPQuery both parse into DataTableVo, so a schema reply and a
        // stored-procedure query reply share one shape on this side.
        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + EXECUTE_SCHEMA), header, null).getResponseAsString(null),
                DataTableVo.class);
    }

    /*ExecuteQuery*/
    public static final String executeQuery(
            String userId,
            String sqlOrExp) throws IOException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        // Like executeScalar this returns the raw string; it differs only in posting to the
        // ExecuteQuery path.
        return HTTP.post(getAjaxServerURLT(DATASERVICE + EXECUTE_QUERY), header, null).getResponseAsString(null);
    }

    /*ExecuteSPQuery*/
    public static final ApiResponse<DataTableVo> executeSPQuery(String userId, String spName) throws IOException, JSONException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        // spName takes the place of sqlOrExp here: the server receives a procedure name under
        // "spName" and no SQL text.
        header.put(PARAM_SPNAME, spName);

        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + EXECUTE_SPQUERY), header, null).getResponseAsString(null),
                DataTableVo.class);
    }

    /*GetServerAndProSqlExpValue*/
    public static final ApiResponse<Object> getServerAndProSqlExpValue(String userId, String sqlOrExp) throws IOException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        // Parsing with Object.class leaves the payload as whatever generic value ApiResponse.parse
        // builds, so callers must cast or inspect it.
        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + GETSERVERANDPROSQLEXPVALUE), header, null).getResponseAsString(null),
                Object.class);
    }

    /*GetProLogicAndValueExpValue*/
    public static final ApiResponse<Object> getProLogicAndValueExpValue(String userId, String sqlOrExp) throws IOException {
        Map<String, String> header = new HashMap<>();
        header.put(PARAM_USERID, userId);
        header.put(PARAM_SQLOREXP, sqlOrExp);

        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + GETPROLOGICANDPROSQLEXPVALUE), header, null).getResponseAsString(null),
                Object.class);
    }

    /*GetAutoNo*/
    public static ApiResponse<Object> getAutoNo(String userId, String autoNoId) throws IOException {
        // As in getServerAndProSqlExpValue, Result is kept as the server sends it: the next number.
        Map<String, String> header = new HashMap<>();
        // The id is sent under "AutoNoId", capitalised, unlike "userId".
        header.put(PARAM_USERID, userId);
        header.put(PARAM_AUTONOID, autoNoId);

        return ApiResponse.parse(
                HTTP.post(getAjaxServerURLT(DATASERVICE + GETAUTONO), header, null).getResponseAsString(null),
                Object.class);
    }
}
