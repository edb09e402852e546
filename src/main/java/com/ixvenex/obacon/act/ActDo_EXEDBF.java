/*
 * Runs a database function of type DBF and writes its results into bus variables. execute takes
 * the function name from CalEXP, and getParameterInfo supplies the input argument list and the map
 * from parameter ids to variable ids. It then calls Access.runOraFun with the current user id. A
 * non-blank return value stops the step: that value is stored in the resVrbId bus if the bus
 * exists, and execute returns false. Otherwise each output argument is written into the bus
 * variable its parameter maps to, and handleReturnParams receives the whole output map.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用Oracle
 * 函数，函数的
 * 返回值存到RES_VRB_ID。
 */
public class ActDo_EXEDBF extends OBAActDo {

    private final static Logger log = LoggerFactory
            .getLogger(ActDo_EXEDBF.class);
    ObaFunction manager;

    public ActDo_EXEDBF(OBAAct act, OBAActDo item, JSONObject jsonObject)
            throws JSONException {
        super(act, item, jsonObject);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object eventSender) throws OBAException {
        String funName = getFunName("CalEXP");
        Pair<List<Triple<String, String, String>>, Map<String, String>> parameterInfo = getParameterInfo();
        List<Triple<String, String, String>> inArgs = parameterInfo.getKey();
        Map<String, String> paramMap = parameterInfo.getValue();
        try {
            //F REQ_ID ABC
            Access.OraFunResult result = Access.runOraFun(Environment.getUserId(), funName, "DBF", inArgs);
            //如果存在RspCde，把RspCde的值赋值到resVrbId
            if (StringUtils.isNotBlank(result.getValue())) {
                if (this.manager.getBuses().containsKey(this.resVrbId)) {
                    this.manager.getBuses().get(this.resVrbId).setBusVaule("", result.getValue());
                }
                // Returning false here skips both the output loop and handleReturnParams, so when
                // a non-blank value comes back, no output argument is copied.
                return false;
            }
            LinkedHashMap<String, String> outArgs = result.getOutArgs();
            for (Map.Entry<String, String> entry : outArgs.entrySet()) {
                // Output keys are parameter ids, and paramMap turns each one into a bus variable
                // id; an id missing from the map gives null here.
                String vrbId = paramMap.get(entry.getKey().toString());
                if (this.manager.getBuses().containsKey(vrbId)) {
                    this.manager.getBuses().get(vrbId).setBusVaule("", entry.getValue());
                } else {
                    // One unmatched output ends the loop, and outputs already written keep their
                    // new values.
                    throw new OBAException(act.getManager(), "执行方法EXEDBF异常,找不到vrbID对应的变量。");
                }
            }
            handleReturnParams(outArgs);
            return true;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            // The missing-variable OBAException from the loop is caught here as well, so it is
            // wrapped in a new OBAException that carries its message.
            throw new OBAException(act.getManager(), "执行方法EXEDBF异常," + e.getMessage());
        }
    }

}
