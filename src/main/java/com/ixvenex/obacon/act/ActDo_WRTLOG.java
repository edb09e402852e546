/*
 * Writes the Content value to the SLF4J logger at the level named by Level, matched
 * case-insensitively against error, warn, debug, info and trace.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 执行动作：写入日志！
 *  参数 Level：日志级别(字符串)，Trace,Debug,Info,Warn,Error。Content：要输出的内容。
 *
 */
public class ActDo_WRTLOG extends OBAActDo {
    private final static String TAG = "ActDo_WRTLOG";
    private static final Logger log = LoggerFactory.getLogger(ActDo_WRTLOG.class);
    private ObaFunction manager;

    public ActDo_WRTLOG(OBAAct act, OBAActDo preDo, JSONObject jsonObj) throws JSONException {
        super(act, preDo, jsonObj);
        this.manager = act.getManager();
    }

    @Override
    public boolean execute(Object o) throws OBAException {
        String level = getActDoVal("Level");
        String message = getActDoVal("Content");
        // A null or empty level makes execute return false without logging anything.
        if (StringUtils.isEmpty(level)) {
            return false;
        }
        // An unrecognized level such as "fatal" logs nothing but still returns true. Whether debug
        // or trace output appears depends on the logger's configuration.
        if (level.equalsIgnoreCase("error")) {
            log.error(message);
        } else if (level.equalsIgnoreCase("warn")) {
            log.warn(message);
        } else if (level.equalsIgnoreCase("debug")) {
            log.debug(message);
        } else if (level.equalsIgnoreCase("info")) {
            log.info(message);
        } else if (level.equalsIgnoreCase("trace")) {
            log.trace(message);
        }
        return true;
    }

}
