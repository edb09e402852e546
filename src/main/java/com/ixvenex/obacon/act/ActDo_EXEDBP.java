/*
 * Runs a database procedure and copies its output arguments into bus variables. execute takes the
 * procedure name from CalEXP, and getParameterInfo supplies the inputs and the map from parameters
 * to variables. It calls Access.runOraProc with the current user id and writes each output into
 * the bus variable its parameter maps to. It then passes the whole output map to
 * handleReturnParams. No return value is checked, so execute returns true once every output has
 * found its variable.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.common.Environment;
import com.ixvenex.data.Access;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用Oracle Procedure。
 */
public class ActDo_EXEDBP extends OBAActDo {

    private final static Logger log = LoggerFactory
            .getLogger(ActDo_EXEDBP.class);
    String ioType = "";
    ObaFunction manager;

    public ActDo_EXEDBP(OBAAct act, OBAActDo item, JSONObject jsonObject)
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
            //P REQ_ID ABC
            LinkedHashMap outArgs = Access.runOraProc(Environment.getUserId(), funName, inArgs).getOutArgs();

            Set<Map.Entry> entries = outArgs.entrySet();
            for (Map.Entry entry : entries) {
                // The map is raw, so each key is turned into text with toString before it is
                // looked up in paramMap.
                String vrbId = paramMap.get(entry.getKey().toString());
                if (this.manager.getBuses().containsKey(vrbId))
                    this.manager.getBuses().get(vrbId).setBusVaule("", entry.getValue());
                else {
                    // An unmatched output stops the loop; earlier outputs stay written and
                    // handleReturnParams is not reached.
                    throw new OBAException(act.getManager(), "执行方法EXEDBP异常,找不到 vrbID 对应的变量。");
                }
            }
            log.error("OraProcResults========================");
            handleReturnParams(outArgs);
            log.error("outArgs========================" + Arrays.toString(outArgs.values().toArray()));
            return true;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            // The missing-variable exception above is caught here too and rewrapped with its
            // message.
            throw new OBAException(act.getManager(), "执行方法EXEDBP异常," + e.getMessage());
        }

    }

}
