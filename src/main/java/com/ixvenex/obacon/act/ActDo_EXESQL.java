/*
 * Runs an update statement through the data service. The constructor captures the user id, version
 * and function id once. execute looks up the SQL expression named by CalEXP in the manager's SQL
 * expressions and chooses its statement text with the key from getSql. It collects every step
 * parameter as text keyed by its id and sends both to Access.executeUpdate. An empty SQL map, a
 * missing entry or a failed call each become an OBAException carrying the function id.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.ObaFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过数据服务执行SQL更新语句。
 */
public class ActDo_EXESQL extends OBAActDo {

    private String userID;
    private String version;
    private String funID;
    ObaFunction manager;

    public ActDo_EXESQL(OBAAct act, OBAActDo item, JSONObject jsonObject)
            throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
        // These values are fixed at construction, so every later execute of this step sends the
        // same user, version and function.
        this.userID = Environment.getUserId();
        this.version = this.manager.getVersion();
        this.funID = this.manager.getFunId();
    }


    @Override
    public boolean execute(Object sender) throws OBAException {
        //1.获取到SQL
        String calEXPValue = getActDoSql("CalEXP");
        // The result of getActDoSql selects the SQL expression, and this key is handed to
        // getSqlOrExp to choose that expression's text; both come from the CalEXP setting.
        String actDoSqlKey = getSql("CalEXP");
        HashMap<String, OBASqlExp> sqlExps = this.manager.getSqlExps();
        if (sqlExps != null && sqlExps.size() > 0) {
            if (sqlExps.get(calEXPValue) != null) {
                //2.执行SQL
                String sql = manager.getSqlExps().get(calEXPValue).getSqlOrExp(actDoSqlKey);
                try {

                    HashMap<String, String> paramMap = new HashMap<>();
                    for (OBAActDoParam param : params.values()) {
                        String value = null;
                        //获取值，要求：其值必须是一个字符串，其他类型要转化成字符串。
                        if (param != null && !"".equals(param.getValue())) {
                            // Non-string values are converted to text with String.valueOf.
                            value = String.valueOf(param.getValue());
                            paramMap.put(param.getParamId(), value);
                        } else {
                            // An empty-string value is stored as null, and JSONObject.put with a
                            // null value leaves the "value" key out of that entry.
                            paramMap.put(param.getParamId(), value);
                        }
                    }
                    // The statement goes with its parameters as a [{key, value}] list, under the user,
                    // version and function captured when this object was constructed.
                    JSONArray paramList = new JSONArray();
                    // paramMap is a HashMap, so the list does not follow parameter order, and a
                    // duplicate id keeps only its last value.
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        paramList.put(new JSONObject().put("key", entry.getKey()).put("value", entry.getValue()));
                    }
                    Access.executeUpdate(userID, sql, version, funID, paramList.toString());
                    return true;
                } catch (Exception e) {
                    throw new OBAException(this.manager.getFunId(),
                            "执行方法EXESQL异常," + e.getMessage());
                }
            } else {
                throw new OBAException(this.manager.getFunId(),
                        "执行方法EXESQL异常,SqlExp为空");
            }
        } else {
            throw new OBAException(this.manager.getFunId(), "执行方法EXESQL异常,SqlExps为空");
        }
    }


}
