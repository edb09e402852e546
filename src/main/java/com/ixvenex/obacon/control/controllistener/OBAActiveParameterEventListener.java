/*
 * Declares one callback whose argument is the OBAControl that provides the parameter.
 */
package com.ixvenex.obacon.control.controllistener;

public interface OBAActiveParameterEventListener {
    void onActiveParameter(OBAControl activeParameterProviderControl);
}
