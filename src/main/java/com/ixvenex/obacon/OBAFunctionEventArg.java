/*
 * Event object that carries the ObaFunction which raised it, plus a Bundle created empty for each
 * event, where listeners can read or add extra data.
 */
package com.ixvenex.obacon;

import android.os.Bundle;

import java.util.EventObject;

public class OBAFunctionEventArg extends EventObject {
    private static final long serialVersionUID = 1385195438408659732L;
    private ObaFunction obaFunction;
    private Bundle data = new Bundle();

    public OBAFunctionEventArg(ObaFunction source) {
        super(source);
        obaFunction = source;
    }

    public ObaFunction getObaFunction() {
        return obaFunction;
    }

    public Bundle getData() {
        return data;
    }

}
