/*
 * Runs a SQL statement on the local SQLite database. execute reads the CalEXP setting, whose plain
 * value is the default statement. That default is replaced by the text of a named SQL expression
 * when a sql key is set, or else by the value of a named expression when an exp key is set. A
 * non-blank statement is run with execSQL on the local database file; a blank one is skipped and
 * the step still returns true. Any failure becomes an OBAException with the function id.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.data.LocalAccess;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAExp;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.utility.string.ClientSetting;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在本地SQLite数据库中执行SQL语句。
 */
public class ActDo_EXLCSQ extends OBAActDo {

    private String sql;
    private String userID;
    private String version;
    private String funID;

    ObaFunction manager;

    public ActDo_EXLCSQ(OBAAct act, OBAActDo item, JSONObject jsonObject) throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
        this.userID = Environment.getUserId();
        this.version = this.manager.getVersion();
        this.funID = this.manager.getFunId();
    }

    @Override
    public boolean execute(Object eventSender) throws OBAException {
        try {
            ObaActProperty calEXP = this.getProperty("CalEXP");
            String sqlKey = "";
            String expKey = "";
            OBASqlExp sqlExp = null;
            OBAExp exp = null;
            if (calEXP != null) {
                // The literal value stays in force when the named SQL expression or expression
                // cannot be found, so a key that matches nothing falls back to it.
                this.sql = calEXP.getProptyValue();
                sqlKey = calEXP.getSql();
                expKey = calEXP.getExp();
                // When both keys are set, the sql key wins over the exp key.
                if (StringUtils.isNotBlank(sqlKey)) {// 获取SQL
                    HashMap<String, OBASqlExp> sqlExps = this.manager.getSqlExps();
                    if (sqlExps != null) {
                        sqlExp = sqlExps.get(sqlKey);
                    }
                    if (sqlExp != null) {
                        // The SQL expression's text is chosen by that expression's own getOrgEXP
                        // value.
                        this.sql = sqlExp.getSqlOrExp(sqlExp.getOrgEXP());
                    }
                } else if (StringUtils.isNotBlank(expKey)) {// 获取表达式
                    HashMap<String, OBAExp> exps = this.manager.getExps();
                    if (exps != null) {
                        exp = exps.get(expKey);
                    }
                    if (exp != null) {
                        this.sql = exp.getExpValue(false).toString();
                    }
                }
            }
            // sql is a field that is set only inside the block above, so when CalEXP is absent it
            // keeps the statement from the previous run; on a first run it is null and nothing
            // executes.
            if (StringUtils.isNotBlank(this.sql)) {
                // The database file path joins the local database folder with the configured
                // database name.
                String database = LocalAccess.LOCAL_DB_PATH + ClientSetting.LOCAL_DB;
                DBAccessManager.getConntect(act.getManager().getContext(), database).execSQL(this.sql);
            }
            return true;
        } catch (Exception ex) {
            throw new OBAException(this.funID, "执行方法EXESQL异常," + ex.getMessage());
        }
    }
}
