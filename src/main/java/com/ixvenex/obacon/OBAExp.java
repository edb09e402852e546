/*
 * Holds one expression definition parsed from JSON, together with its quotes, and evaluates it.
 * getOrgExpValue strips a leading plus and lets each quote substitute into the text in list order.
 * getExpValue then either returns that text or passes it to getValue. getValue dispatches on
 * expType to a local database query, CalcEngine, or a server request, converts the result to a
 * string and wraps any failure in OBAException. getLogExpValue picks a substitution style by quote
 * type before evaluating.
 */
package com.ixvenex.obacon;

import android.text.TextUtils;

import com.ixvenex.common.Environment;
import com.ixvenex.common.exceptions.LogicException;
import com.ixvenex.common.expression.program.CalcEngine;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.oba.api.DataServiceRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.utility.string.ClientSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAExp {
    private static final Logger log = LoggerFactory.getLogger(OBAExp.class);

    private static final String PROPERTY_ID = "$id";
    private static final String PROPERTY_EXPID = "EXPID";
    private static final String PROPERTY_EXPTYPE = "EXPType";
    private static final String PROPERTY_ORGEXP = "OrgEXP";
    private static final String PROPERTY_EXECUTEEXP = "ExecuteEXP";
    private static final String PROPERTY_QUOTE = "Quotes";

    private String TAG = "OBAExp";

    private String id;
    private String expID;
    private String expType;
    private String orgEXP;
    private String executeEXP;
    /**
     * Order matters: substitutions run in the order in which the JSON array lists the quotes.
     */
    private List<OBAExpQuote> quotes = new ArrayList<>();
    ObaFunction manager;

    public OBAExp(ObaFunction manager, JSONObject exp) throws JSONException {
        this.manager = manager;
        this.id = exp.has(PROPERTY_ID)?exp.getString(PROPERTY_ID):"";
        this.expID = exp.has(PROPERTY_EXPID)?exp.getString(PROPERTY_EXPID):"";
        this.expType = exp.has(PROPERTY_EXPTYPE)?exp.getString(PROPERTY_EXPTYPE):"";
        this.orgEXP = exp.has(PROPERTY_ORGEXP)?exp.getString(PROPERTY_ORGEXP):"";
        this.executeEXP = exp.has(PROPERTY_EXECUTEEXP)?exp.getString(PROPERTY_EXECUTEEXP):"";

        if(exp.has(PROPERTY_QUOTE)){
            JSONArray quoteArray = exp.getJSONArray(PROPERTY_QUOTE);
            // Every array entry must be an object; otherwise getJSONObject throws and the
            // constructor fails.
            for(int i=0;i<quoteArray.length();i++){
                JSONObject quote = quoteArray.getJSONObject(i);
                this.quotes.add(new OBAExpQuote(manager, quote));
            }
        }
    }

    /**
     * With evo false, the substituted text is returned unevaluated.
     */
    public Object getExpValue(boolean evo) throws OBAException {
        String quoteExp = this.getOrgExpValue();
        if(evo){
            return this.getValue(quoteExp);
        }
        else {
            return quoteExp;
        }
    }

    public String getValue(String quoteExp) throws OBAException {
        try {
            String expValue = quoteExp;
            ApiResponse response = null;

            //本地表达式使用的数据库文件，配置不可用时使用默认库
            String filepath = null;
            // The local database path is computed only for the three local types. It falls back to
            // LocalDBUtil.DB_FILENAME_MES when the configured name is blank or the file is
            // missing.
            if (expType.equals("LocalValue") || expType.equals("LocalLogic") || expType.equals("LocalSql")) {
                String dbName = ClientSetting.LOCAL_DB;
                filepath = LocalAccess.LOCAL_DB_PATH+dbName;
                if (StringUtils.isBlank(dbName)||!new File(filepath).exists()) {
                    filepath = LocalDBUtil.DB_FILENAME_MES;
                }
            }


            //本地表达式
            if (expType.equals("LocalValue")) {
                try {
                    // For quoteExp "1+2", this builds "SELECT 1+2".
                    String sql =  TextUtils.join(" ", new String[] {
                            "SELECT",
                            quoteExp });

                    // A null scalar becomes the text "null" through String.valueOf.
                    expValue = String.valueOf(LocalAccess.executeScalar(this.manager.getContext(),filepath , sql, null));
                    response = new ApiResponse<>();
                    response.setSuccess(true);
                    response.setResult(expValue);
                }
                catch (Throwable e) {
                    throw new RuntimeException("本地 [值表达式] 计算失败，请检查本地库配置",e);
                }

            }
            //本地条件
            else if (expType.equals("LocalLogic")) {
                try {
                    // For quoteExp "a>1", this builds "SELECT CASE WHEN a>1 THEN 'T' ELSE 'F'
                    // END", so the result is T or F.
                    String sql =  TextUtils.join(" ", new String[] {
                            "SELECT",
                            "CASE WHEN",
                            quoteExp,
                            "THEN 'T' ELSE 'F' END" });

                    expValue =String.valueOf(LocalAccess.executeScalar(this.manager.getContext(), filepath, sql, null));
                    response = new ApiResponse<>();
                    response.setSuccess(true);
                    response.setResult(expValue);
                }catch(Exception e){
                    throw new RuntimeException("本地 [逻辑表达式] 计算失败，请检查本地库配置",e);
                }

            }
            //本地SQL
            else if (expType.equals("LocalSql")) {
                try{
                    // No response is set here, so the scalar is returned without the success check
                    // below.
                    expValue = String.valueOf(LocalAccess.executeScalar(this.manager.getContext(),filepath, quoteExp, null));
                }
                catch (Exception e){
                    throw new RuntimeException("本地 [SQL] 计算失败，请检查本地库配置",e);
                }
            }
            //程序值表达式
            else if (expType.equals("ProgramValue")) {
                // ProgramValue and ProgramSql both hand the text unchanged to a new CalcEngine.
                expValue = String.valueOf(new CalcEngine().Evaluate(quoteExp));
                response = new ApiResponse<>();
                response.setSuccess(true);
                response.setResult(expValue);
            }
            //程序条件
            else if (expType.equals("ProgramLogic")) {
                // The result reaches expValue only through the response, because logicValue is
                // never assigned to expValue directly.
                String sql = "CASE WHEN " + quoteExp + " THEN 'T' ELSE 'F' END";

                String logicValue = String.valueOf(new CalcEngine().Evaluate(sql));
                response = new ApiResponse<>();
                response.setSuccess(true);
                response.setResult(logicValue);
            }
            //程序SQL
            else if (expType.equals("ProgramSql")) {
                expValue = String.valueOf(new CalcEngine().Evaluate(quoteExp));
                response = new ApiResponse<>();
                response.setSuccess(true);
                response.setResult(expValue);
            }
            //替换项
            else if (expType.equals("Replacem")) {
                //暂未有执行逻辑
            }
            //服务器值表达式
            else if (expType.equals("ServerValue")) {
                // ServerValue sends the text as it is, while ServerLogic and ServerSql use a
                // different service call.
                response = DataServiceRequest.getProLogicAndValueExpValue(Environment.getUserId(), quoteExp);
            }
            //服务器条件
            else if (expType.equals("ServerLogic")) {
                String sql;
                // Oracle needs FROM DUAL for a SELECT without a table; other databases get the
                // same CASE text without it.
                if (Environment.dbType.equalsIgnoreCase("Oracle")) {
                    sql =  TextUtils.join(" ", new String[] {
                            "SELECT",
                            "CASE WHEN",
                            quoteExp,
                            "THEN 'T' ELSE 'F' END",
                            "FROM DUAL" });
                }
                else {
                    sql = TextUtils.join(" ", new String[] {
                        "SELECT",
                        "CASE WHEN",
                        quoteExp,
                        "THEN 'T' ELSE 'F' END" });
                }
                response = DataServiceRequest.getServerAndProSqlExpValue(Environment.getUserId(), sql);
            }
            //服务器SQL
            else if (expType.equals("ServerSql")) {
                response = DataServiceRequest.getServerAndProSqlExpValue(Environment.getUserId(), quoteExp);
            }
            //无HTTP请求的获取项
            else if (expType.equals("None")) {
                //暂未有执行逻辑
            }
            //模板(无HTTP请求)
            else if (expType.equals("Tpl")) {
                //暂未有执行逻辑
            }

            // The response stays null for LocalSql, Replacem, None, Tpl and any unknown type, and
            // for the last four the quoted text comes back unchanged. A successful null result
            // becomes an empty string.
            if (response != null) {
                if (response.isSuccess()) {
                    expValue = String.valueOf(response.getResult() == null ? "" : response.getResult());
                }
                else {
                    // A failed response becomes a LogicException with code 500, which the catch
                    // below wraps.
                    throw new LogicException("计算表达式(" + expID + ")发生错误(" + response.getMessage() + ")。", 500);
                }
            }

            return expValue;
        } catch (Exception e) {
            // This uses the (String, Exception) constructor, so the text is stored as the function
            // id and getMessage gives the cause's message. The RuntimeExceptions thrown above are
            // wrapped here too.
            throw new OBAException("表达式计算失败", e);
        }
    }

    /**
     * Joins each quote's quoteParam with commas inside brackets: two quotes giving a and b return
     * "[a,b]", and no quotes return "[]".
     */
    public String getParamList() {
        String paramlist = "";
        if (this.quotes != null && this.quotes.size() > 0) {
            for (int k = 0; k < this.quotes.size(); k++) {
                OBAExpQuote quote = this.quotes.get(k);
                String quoteParam = quote.quoteParam();
                if (paramlist.equals("")) {
                    paramlist = quoteParam;
                } else {
                    paramlist = paramlist + "," + quoteParam;
                }
            }
        }
        return "[" + paramlist + "]";
    }

    public String subOrgExp() {
        String result = this.orgEXP;
        // Only one leading plus is removed: "+x" gives "x", and "++x" gives "+x".
        if (result.startsWith("+")) {
            result = result.substring(1);
        }
        return result;
    }

    public String getOrgExpValue() {
        String result = this.subOrgExp();
        for (int k = 0; k < this.quotes.size(); k++) {
            OBAExpQuote quote = this.quotes.get(k);
            result = quote.replaceQuote(result);
        }
        return result;
    }

    /**
     * Z applies full substitution, and S and 1 let each quote rewrite the text with that type. A
     * replaces each quote string with its value text and empties the expression when all values
     * are empty. Any other type evaluates the text unsubstituted.
     */
    public String getLogExpValue(String quoteType) {
        String exp = this.subOrgExp();
        try {
            if (quoteType.equals("Z")) {
                exp = this.getOrgExpValue();
            } else if (quoteType.equals("S")) {
                for (int k = 0; k < this.quotes.size(); k++) {
                    OBAExpQuote quote = this.quotes.get(k);
                    exp = quote.logQuoteValue(exp, quoteType);
                }
            } else if (quoteType.equals("1")) {
                for (int k = 0; k < this.quotes.size(); k++) {
                    OBAExpQuote quote = this.quotes.get(k);
                    exp = quote.logQuoteValue(exp, quoteType);
                }
            } else if (quoteType.equals("A")) {
                String quoteParam = "";
                for (int k = 0; k < this.quotes.size(); k++) {
                    OBAExpQuote quote = this.quotes.get(k);
                    // quoteValue is converted with toString, so a null value throws and ends in
                    // the catch below.
                    String drValue = quote.quoteValue().toString();
                    exp = exp.replace(quote.getQuoteString(), drValue);
                    quoteParam = quoteParam + drValue;
                }
                if (quoteParam.equals("")) {
                    exp = "";
                }
            }
            // Each branch is followed by getValue, so the rewritten text is evaluated unless an
            // earlier step threw.
            exp = this.getValue(exp);
        } catch (Exception ex) {
            // On failure, the error is printed and the text as last assigned is returned, possibly
            // unevaluated.
            ex.printStackTrace();
        }
        return exp;
    }

    public String getOrgEXP() {
        return orgEXP;
    }
}
