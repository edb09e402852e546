/*
 * Looks up a bus by the VRBID action value in the manager's bus map and runs its executeHandDown.
 * A blank ID or an unknown bus counts as success. Any exception from the lookup or from the bus is
 * logged and reported as false instead of being thrown.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBABus;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 触发OBA总线
 */
public class ActDo_ACTBUS extends OBAActDo {

    private final static String TAG = "ActDo_OBJFUN";
    private final static Logger log = LoggerFactory.getLogger(ActDo_ACTBUS.class);
    private ObaFunction manager;

    public ActDo_ACTBUS(OBAAct act, OBAActDo obaAct, JSONObject actDo) throws JSONException {
        super(act, obaAct, actDo);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object param) throws OBAException {
        // 总线ID
        String vrbID = this.getActDoVal("VRBID");

        if(StringUtils.isBlank(vrbID)) {
            // 未指定总线,不做任何处理
            return true;
        }

        try {
            // The bus map is read from the manager on each execution; the manager itself is taken
            // from the owning act at construction.
            OBABus bus = manager.getBuses().get(vrbID);

            if(null == bus) {
                // 找不到总线,不做任何处理
                return true;
            }

            // The exception from executeHandDown is held here and rethrown below so that it
            // reaches the outer catch, which logs it and returns false.
            AtomicReference<Exception> ex = new AtomicReference<>();

            // 触发总线
            try {
                bus.executeHandDown();
            } catch (Exception e) {
                ex.set(e);
            }

            if(null != ex.get()) {
                throw ex.get();
            }

            return true;

        } catch (Exception e) {
            log.error("执行方法OBJFUN异常,", e);
            return false;
        }
    }
}
