/*
 * Builds an action from a JSON description and runs it. The constructor reads the action and
 * object ids, turns each "Dos" entry into a step object chosen by its "DoType" code through
 * getActDo, and wraps each "Params" entry as a parameter object. execute then runs the steps in
 * list order against a caller-supplied variable list and stops at the first step that reports
 * false. Each step is built with this action as its first constructor argument, and the getters
 * expose the manager, ids, step list and parameter list.
 */
package com.ixvenex.obacon.act;

import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.ObaFunction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OBAAct {

    private static final String TAG = ">>>OBAAct";
    private static final Logger log = LoggerFactory.getLogger(OBAAct.class);
    /**
     * JSON keys read by the constructor; ActID and ObjID default to empty strings when absent,
     * while Dos and Params are used only when they hold arrays.
     */
    private static final String PROPERTY_ACTID = "ActID";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_DOS = "Dos";
    private static final String PROPERTY_DOTYPE = "DoType";
    private static final String PROPERTY_PARAMS = "Params";
    private static final String EXECUTE = "execute";
    /**
     * Package-private and set once by the constructor; returned unchanged by getManager.
     */
    ObaFunction manager;

    private String actId;
    private String objID;
    /**
     * Holds one entry per "Dos" element in source order, including null entries for unrecognised
     * DoType codes, which execute skips.
     */
    private ArrayList<OBAActDo> actDoObj = new ArrayList<>();
    private ArrayList<OBAActDoParam> paramList = new ArrayList<>();

    /**
     * A "Dos" or "Params" element that is not a JSON object makes getJSONObject throw
     * JSONException, so construction aborts instead of producing a partial action.
     */
    public OBAAct(ObaFunction manager, JSONObject obj) throws JSONException {
        this.manager = manager;
        // Missing ids become empty strings rather than null, so the getters and log lines never
        // see null for these two fields.
        this.actId = obj.has(PROPERTY_ACTID) ? obj.getString(PROPERTY_ACTID) : "";
        this.objID = obj.has(PROPERTY_OBJID) ? obj.getString(PROPERTY_OBJID) : "";
        // When "Dos" is absent or not an array the step list stays empty, and execute then returns
        // true without doing anything.
        if (obj.has(PROPERTY_DOS) && obj.get(PROPERTY_DOS) instanceof JSONArray) {
            JSONArray array = obj.getJSONArray(PROPERTY_DOS);
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.getJSONObject(i);
                // A missing DoType becomes an empty string, which matches no code in getActDo, so
                // a null step is stored at that position rather than shifting later steps.
                String doType = element.has(PROPERTY_DOTYPE) ? element.getString(PROPERTY_DOTYPE) : "";
                actDoObj.add(getActDo(doType, element));
            }
        }

        if (obj.has(PROPERTY_PARAMS) && obj.get(PROPERTY_PARAMS) instanceof JSONArray) {
            JSONArray array = obj.getJSONArray(PROPERTY_PARAMS);
            for (int j = 0; j < array.length(); j++) {
                JSONObject params = array.getJSONObject(j);
                // Parameters get null as their first constructor argument, unlike steps, which
                // receive this action.
                this.paramList.add(new OBAActDoParam(null, params));
            }
        }
    }

    /**
     * Returns true only if every enabled step returns true. The loop condition re-checks result,
     * so the first false ends the run: for steps [A returns true, null, B returns false, C], A
     * runs, the null entry counts as true, B returns false and C never runs, giving false. An
     * empty step list returns true, and an OBAException thrown by a step propagates to the caller.
     */
    public boolean execute(Object varbList) throws OBAException {
        int childrenSize = actDoObj.size();
        log.debug("OBAAct === execute：actId === {}，objID === {}，childrenSize === {}", this.actId, this.objID, childrenSize);
        boolean result = true;
        for (int i = 0; result && i < childrenSize; i++) {
            OBAActDo item_actDo = actDoObj.get(i);
            // Boxed so that a step whose disable flag was never set (null) is treated as enabled.
            Boolean isDisable = null;
            if (null != item_actDo) {
                isDisable = item_actDo.isDisable;
            }
            // A step runs only when it exists and its flag is null or false.
            if (item_actDo != null && (isDisable == null || !isDisable)) {
                result = item_actDo.execute(varbList);
            } else
                result = true;
            log.debug("OBAAct === execute：actId === {}，objID === {}，IsEnable === {}，result === {}", this.actId, this.objID, isDisable, result);
        }
        return result;
    }

    /**
     * Selects the step class by exact, case-sensitive comparison of the type code, constructing it
     * from (this, null, obj); the type must be non-null, which the constructor guarantees by
     * substituting an empty string.
     */
    public OBAActDo getActDo(String type, JSONObject obj) throws JSONException {
        OBAActDo actDo = null;
        if (type.equals("OVVIEW")) {
            actDo = new ActDo_OVVIEW(this, null, obj);
        } else if (type.equals("LOOPGW")) {
            actDo = new ActDo_LOOPGW(this, null, obj);
        } else if (type.equals("LOOPET")) {
            actDo = new ActDo_LOOPET(this, null, obj);
        } else if (type.equals("LOOPDT")) {
            actDo = new ActDo_LOOPDT(this, null, obj);
        } else if (type.equals("IFEXIT")) {
            actDo = new ActDo_IFEXIT(this, null, obj);
        } else if (type.equals("IFELSE")) {
            actDo = new ActDo_IFELSE(this, null, obj);
        } else if (type.equals("CASEJG")) {
            actDo = new ActDo_CASEJG(this, null, obj);
        } else if (type.equals("CALIPS") || type.equals("CALRFC")) {
            actDo = new ActDo_CALIPS(this, null, obj);
        } else if (type.equals("EXEDBF")) {
            actDo = new ActDo_EXEDBF(this, null, obj);
        } else if (type.equals("EXEDBR")) {
            actDo = new ActDo_EXEDBR(this, null, obj);
        } else if (type.equals("EXEDBP")) {
            actDo = new ActDo_EXEDBP(this, null, obj);
        } else if (type.equals("EXESQL")) {
            actDo = new ActDo_EXESQL(this, null, obj);
        } else if (type.equals("EXESAD")) {
            actDo = new ActDo_EXESAD(this, null, obj);
        } else if (type.equals("EXENET")) {
            actDo = new ActDo_EXENET(this, null, obj);
        } else if (type.equals("EXEACT")) {
            actDo = new ActDo_EXEACT(this, null, obj);
        } else if (type.equals("OBJFUN")) {
            actDo = new ActDo_OBJFUN(this, null, obj);
        } else if (type.equals("OBJSET")) {
            actDo = new ActDo_OBJSET(this, null, obj);
        } else if (type.equals("GETENV")) {
            actDo = new ActDo_GETENV(this, null, obj);
        } else if (type.equals("OBJGET")) {
            actDo = new ActDo_OBJGET(this, null, obj);
        } else if (type.equals("VRBASG")) {
            actDo = new ActDo_VRBASG(this, null, obj);
        } else if (type.equals("POPWIN")) {
            actDo = new ActDo_POPWIN(this, null, obj);
        } else if (type.equals("SHWWIN")) {
            actDo = new ActDo_SHWWIN(this, null, obj);
        } else if (type.equals("POPMSG")) {
            actDo = new ActDo_POPMSG(this, null, obj);
        } else if (type.equals("SHWMSG")) {
            actDo = new ActDo_SHWMSG(this, null, obj);
        } else if (type.equals("CLOSIF")) {
            actDo = new ActDo_CLOSIF(this, null, obj);
        } else if (type.equals("$BJINT")) {
            actDo = new ActDo_BJINT(this, null, obj);
        } else if (type.equals("$BJCLR")) {
            actDo = new ActDo_BJCLR(this, null, obj);
        } else if (type.equals("$BJHID")) {
            actDo = new ActDo_BJHID(this, null, obj);
        } else if (type.equals("$BJSHW")) {
            actDo = new ActDo_BJSHW(this, null, obj);
        } else if (type.equals("$BJENB")) {
            actDo = new ActDo_BJENB(this, null, obj);
        } else if (type.equals("$BJDIS")) {
            actDo = new ActDo_BJDIS(this, null, obj);
        } else if (type.equals("$RFSQL")) {
            actDo = new ActDo_RFSQL(this, null, obj);
        } else if (type.equals("$CPTXT")) {
            actDo = new ActDo_CPTXT(this, null, obj);
        } else if (type.equals("$CPVRB")) {
            actDo = new ActDo_CPVRB(this, null, obj);
        } else if (type.equals("$VRCAL")) {
            actDo = new ActDo_VRCAL(this, null, obj);
        } else if (type.equals("$VRGET")) {
            actDo = new ActDo_VRGET(this, null, obj);
        } else if (type.equals("$ATOPT")) {
            actDo = new ActDo_ATOPT(this, null, obj);
        } else if (type.equals("$DBOFN")) {
            actDo = new ActDo_DBOFN(this, null, obj);
        } else if (type.equals("ACTBUS")) {
            actDo = new ActDo_ACTBUS(this, null, obj);
        } else if (type.equals("$EDBOR")) {
            actDo = new ActDo_EDBOR(this, null, obj);
        } else if (type.equals("GEOLOC")) {
            actDo = new ActDo_GEOLOC(this, null, obj);
        } else if (type.equals("GETBC")) {
            actDo = new ActDo_GETBC(this, null, obj);
        } else if (type.equals("SNDEML")) {
            actDo = new ActDo_SNDEML(this, null, obj);
        } else if (type.equals("TOAST")) {
            actDo = new ActDo_TOAST(this, null, obj);
        } else if (type.equals("RETURN")) {
            actDo = new ActDo_RETURN(this, null, obj);
        } else if (type.equals("GETPNO")) {
            actDo = new ActDo_GETPNO(this, null, obj);
        } else if (type.equals("EXECAL")) {
            actDo = new ActDo_EXECAL(this, null, obj);
        } else if (type.equals("EXLCSQ")) {
            actDo = new ActDo_EXLCSQ(this, null, obj);
        } else if (type.equals("LOCANM")) {
            actDo = new ActDo_LOCANM(this, null, obj);
        } else if (type.equals("PSTURL")) {
            actDo = new ActDo_PSTURI(this, null, obj);
        } else if (type.equals("POPEVO")) {
            actDo = new ActDo_POPEVO(this, null, obj);
        } else if (type.equals("SHWEVO")) {
            actDo = new ActDo_SHWEVO(this, null, obj);
        } else if (type.equals("CLOSAP")) {
            actDo = new ActDo_CLOSAP(this, null, obj);
        } else if (type.equals("GETBUS")) {
            actDo = new ActDo_GETBUS(this, null, obj);
        } else if (type.equals("SETBUS")) {
            actDo = new ActDo_SETBUS(this, null, obj);
        } else if (type.equals("DSLEEP")) {
            actDo = new ActDo_DSLEEP(this, null, obj);
        } else if (type.equals("CALLPF")) {
            actDo = new ActDo_CALLPF(this, null, obj);
        } else if (type.equals("JGJSON")) {
            actDo = new ActDo_JGJSON(this, null, obj);
        } else if (type.equals("JSONDR")) {
            actDo = new ActDo_JSONDR(this, null, obj);
        } else if (type.equals("JSONLP")) {
            actDo = new ActDo_JSONLP(this, null, obj);
        } else if (type.equals("SNDMSG")) {
            actDo = new ActDo_SNDMSG(this, null, obj);
        } else if (type.equals("WEBREQ")) {
            actDo = new ActDo_WEBREQ(this, null, obj);
        } else if (type.equals("WRTLOG")) {
            actDo = new ActDo_WRTLOG(this, null, obj);
        } else if (type.equals("CALINS")) {
            actDo = new ActDo_CALINS(this, null, obj);
        }
        // Null for any unrecognised code; the constructor stores it as is, and execute treats it
        // as a successful no-op.
        return actDo;
    }

    public ObaFunction getManager() {
        return manager;
    }

    public String getActId() {
        return actId;
    }

    public String getObjID() {
        return objID;
    }

    /**
     * Returns the live list rather than a copy, so entries a caller adds or removes change what
     * the next execute call runs.
     */
    public ArrayList<OBAActDo> getActDoObj() {
        return actDoObj;
    }

    /**
     * Also the live list; changes made through it are seen by anything else holding this action.
     */
    public ArrayList<OBAActDoParam> getParamList() {
        return paramList;
    }
}
