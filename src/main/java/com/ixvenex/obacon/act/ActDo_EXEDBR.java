/*
 * Runs a database function of type DBR and spreads its results over bus variables. The function's
 * return value is stored in the resVrbId bus whenever that variable exists, and a non-blank value
 * does not stop the step. Each output argument then goes into the bus variable its parameter maps
 * to, and handleReturnParams receives the output map. An output with no matching variable is
 * logged with the object, act and step ids, and execute returns false instead of throwing. The
 * caller therefore sees a stop without an exception.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用Oracle
 * 函数，类型为DBR
 */
public class ActDo_EXEDBR extends OBAActDo {


    private final static Logger log = LoggerFactory
            .getLogger(ActDo_EXEDBR.class);
    String ioType = "";
    ObaFunction manager;

    public ActDo_EXEDBR(OBAAct act, OBAActDo item, JSONObject jsonObject)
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
            Access.OraFunResult result = Access.runOraFun(Environment.getUserId(), funName, "DBR", inArgs);
            //如果存在RspCde，把RspCde的值赋值到resVrbId
            if (this.manager.getBuses().containsKey(this.resVrbId))
                this.manager.getBuses().get(this.resVrbId).setBusVaule("", result.getValue());
            LinkedHashMap<String, String> outArgs = result.getOutArgs();
            //如果不填vrbID("CalEXP")的话执行EXEDBR就会有异常，所以需要进行判断：
            for (Map.Entry<String, String> entry : outArgs.entrySet()) {
                // A parameter with no variable configured maps to null here and goes to the logged
                // branch below.
                String vrbId = paramMap.get(entry.getKey().toString());
                if (this.manager.getBuses().containsKey(vrbId)) {
                    this.manager.getBuses().get(vrbId).setBusVaule("", entry.getValue());
                } else {
                    log.error(MessageFormat.format("执行方法EXEDBR（objId={0},actId={1},doId={2}）异常,找不到(vrbI={3})对应的变量。",
                            getAct().getObjID(),
                            getAct().getActId(),
                            doId,
                            vrbId));
                    // Outputs written before the miss keep their new values, and
                    // handleReturnParams is skipped.
                    return false;// 终止执行
                }
            }
            handleReturnParams(outArgs);
            return true;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            // Failures in the call itself or in writing bus values still reach the caller as an
            // OBAException.
            throw new OBAException(act.getManager(), "执行方法EXEDBR异常," + e.getMessage());
        }
    }

}
