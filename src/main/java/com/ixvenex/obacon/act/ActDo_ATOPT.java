/*
 * Inserts one row into AUTOPRINTLOG from five action values, stamping SYNSTATUS with '!' and
 * ASKTIME with the database time. Values are written inline after their single quotes are doubled.
 * Any database failure is rethrown as OBAException.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增加打印记录
 *
 */
public class ActDo_ATOPT extends OBAActDo {

    ObaFunction manager;

    public ActDo_ATOPT(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object obj) throws OBAException {

        // Each value sits inside quotes. For LINENO, WORKPOSNO and PRINTTYPE, nvl supplies '*'
        // when the value is empty, and for GONUM it supplies '1', because Oracle reads '' as NULL.
        // A null value is formatted by String.format as the text null, so it is stored as 'null'
        // and nvl does not replace it. ASKTIME is SYSDATE rendered as yyyymmddhh24miss.
        final String sql =
                String.format(
                 "INSERT INTO AUTOPRINTLOG(" +
                                "VIN, " +
                                "LINENO, " +
                                "WORKPOSNO, " +
                                "GONUM, " +
                                "PRINTTYPE, " +
                                "SYNSTATUS, " +
                                "ASKTIME" +
                        ")VALUES(" +
                                "'%s', " +
                                "nvl('%s', '*'), " +
                                "nvl('%s','*'), " +
                                "nvl('%s','1'), " +
                                "nvl('%s', '*'), " +
                                "'!', " +
                                "TO_CHAR(SYSDATE, 'yyyymmddhh24miss')" +
                        ")", escape(this.getActDoVal("VIN")),
                        escape(this.getActDoVal("LineNo")),
                        escape(this.getActDoVal("WorkPosNo")),
                        escape(this.getActDoVal("GoNum")),
                        escape(this.getActDoVal("PrintType"))
        );

        try {
            // The SQL has its values inline, so it goes with an empty parameter list. Every
            // failure here surfaces as an OBAException carrying only the message.
            Access.executeUpdate(Environment.getUserId(),
                sql,manager.getVersion(),manager.getFunId(),"[]");
        } catch (Exception e) {
            throw new OBAException(manager, "执行方法EXESQL异常," + e.getMessage());
        }

        return true;
    }

    // 转义单引号,防止值破坏SQL字符串字面量
    private static String escape(String value) {
        // Doubling quotes keeps the value inside its literal: ab'c becomes ab''c. A null value is
        // returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
