/*
 * Declares storage of active parameters as a String-keyed HashMap of OBAActiveParameter, a
 * processing step that may throw OBAException, and setting a value per entity ID.
 */
package com.ixvenex.obacon.control.controllistener;

import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;

import java.util.HashMap;

public interface OBAActiveParameterSupport {
    void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameterHashMap);
    HashMap<String, OBAActiveParameter> getActiveParameters();
    void onActiveParameters() throws OBAException;
    void setParamVal(String paramEntityID,Object val);
}
