/*
 * Event asking to open the function named by funId, drawn into a FrameLayout with string input
 * arguments. An Activity and a parent function are optional. The three constructors chain, and
 * each shorter one passes null for the leading field it leaves out.
 */
package com.ixvenex.common.events;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ixvenex.common.IObaFunction;

import java.util.Map;

import lombok.Getter;

public class ObaFunctionOpenEvent extends BaseEvent {
    @Getter
    private Activity context;

    @Getter
    private FrameLayout renderTo;

    @Getter
    private IObaFunction parentFunction;

    @Getter
    private String funId;

    @Getter
    private String ifWinName;

    @Getter
    private Map<String, String> inArgs;

    /**
     * Chains through the five-argument constructor with a null Activity, so both context and
     * parentFunction end up null.
     */
    public ObaFunctionOpenEvent(FrameLayout renderTo, String funId, String ifWinName, Map<String, String> inArgs) {
        this(null, renderTo, funId, ifWinName, inArgs);
    }

    public ObaFunctionOpenEvent(Activity context, FrameLayout renderTo, String funId, String ifWinName, Map<String, String> inArgs) {
        // Passes null as parentFunction.
        this(null, context, renderTo, funId, ifWinName, inArgs);
    }

    /**
     * The only constructor that assigns fields; it stores every value as given, with no null
     * checks, and the id is generated.
     */
    public ObaFunctionOpenEvent(IObaFunction parentFunction, Activity context, FrameLayout renderTo, String funId, String ifWinName, Map<String, String> inArgs) {
        this.parentFunction = parentFunction;
        this.context = context;
        this.renderTo = renderTo;
        this.funId = funId;
        this.ifWinName = ifWinName;
        this.inArgs = inArgs;
    }

}
