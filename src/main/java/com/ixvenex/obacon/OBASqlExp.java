/*
 * Parses a SQL or expression definition from JSON into an id, a SQL id, the original text and a
 * list of OBAExpQuote that share one ObaFunction. getSqlOrExp resolves each quote's value and
 * substitutes it into a source string with regex replaceAll. getParamList serializes every quote
 * as a JSON array of key/value objects. Quotes are applied in list order, so a value that contains
 * a later quote's placeholder is replaced too.
 */
package com.ixvenex.obacon;

import com.ixvenex.common.util.RegexpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OBASqlExp {
    /**
     * JSON keys; absent keys give empty strings, and a missing Quotes key gives an empty list.
     */
    private static final String PROPERTY_ID = "$id";
    private static final String PROPERTY_SQLID = "SQLID";
    private static final String PROPERTY_ORGEXP = "OrgEXP";
    private static final String PROPERTY_QUOTE = "Quotes";

    private String id;
    private String sqlID;
    private String orgEXP;
    private List<OBAExpQuote> quotes = new ArrayList<>();

    public OBASqlExp(ObaFunction manager, JSONObject ObAFunction_sqlexp) {
        try {
            this.id = ObAFunction_sqlexp.has(PROPERTY_ID) ? ObAFunction_sqlexp.getString(PROPERTY_ID) : "";
            this.sqlID = ObAFunction_sqlexp.has(PROPERTY_SQLID) ? ObAFunction_sqlexp.getString(PROPERTY_SQLID) : "";
            this.orgEXP = ObAFunction_sqlexp.has(PROPERTY_ORGEXP) ? ObAFunction_sqlexp.getString(PROPERTY_ORGEXP) : "";
            if (ObAFunction_sqlexp.has(PROPERTY_QUOTE)){
                JSONArray ObAFunction_sqlexp_Quotes = ObAFunction_sqlexp.getJSONArray(PROPERTY_QUOTE);
                for (int i=0;i<ObAFunction_sqlexp_Quotes.length();++i) {
                    JSONObject expQuote = ObAFunction_sqlexp_Quotes.getJSONObject(i);
                    this.quotes.add(new OBAExpQuote(manager, expQuote));
                }
            }
        } catch (JSONException e) {
            // Quotes parsed before the failing element stay in the list.
            e.printStackTrace();
        }
    }

	/*
	将所有quote的key/value参数拼成JSON数组字符串
	 */
    public String getParamList() {
        // Two quotes yield "[{...},{...}]"; with no quotes the result is "[]".
        String result = "";

        if (this.quotes != null && this.quotes.size() > 0) {
            String quoteParam = "";
            for (int i = 0; i < this.quotes.size(); ++i) {
                quoteParam = this.quotes.get(i).quoteParam();
                if (result.equals(""))
                    result = quoteParam;
                else
                    result = result + "," + quoteParam;
            }
        }

        result = "[" + result + "]";
        return result;
    }

    /*
    获取运行时SQL或表达式：
    src:原始SQL
    逐个取出Quote,替换src中的占位符
     */
    public String getSqlOrExp(String src) {
        if (this.quotes != null && this.quotes.size() > 0) {
            for (int i = 0; i < this.quotes.size(); ++i) {
                OBAExpQuote quote = this.quotes.get(i);
                String quoteKey = quote.getId();
                String param = quote.getParam();
                Object value = quote.quoteValue();
                String s = value.toString().equals("") ? "" : value.toString();
                // Backslash and $ carry meaning in a replaceAll replacement, so they are prefixed
                // with a backslash; the parser then strips that backslash (including the ones
                // before & and |), and the inserted text equals the value, e.g. "a$1" goes in
                // literally instead of as group 1.
                String escapedValue = s.replace("\\","\\\\").replaceAll("\\$","\\\\\\$").replaceAll("\\&","\\\\\\&").replaceAll("\\|\\|","\\\\\\|\\\\\\|"); //将function参数中含有正则关键字符进行转义
                // With a param the placeholder is ?ID[param]?, e.g. id V1 and param NAME match
                // "?V1[NAME]?"; without one it is ?ID?, except Permission quotes, which match
                // their own quoteString escaped by RegexpUtils.ecape.
                if (param.equals(""))
                    if (StringUtils.equalsIgnoreCase(quote.quoteType, "Permission"))
                        src = src.replaceAll(RegexpUtils.ecape(quote.getQuoteString()), escapedValue);
                    else
                        src = src.replaceAll("\\?" + quoteKey + "\\?", escapedValue);
                else
                    src = src.replaceAll("\\?" + quoteKey + "\\[" + param + "\\]\\?", escapedValue);
            }
        }
        return src;
    }

    public String getOrgEXP()
    {
        return orgEXP;
    }
}
